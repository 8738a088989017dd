package com.bralavex.retroapi.mixin.client;

import com.bralavex.retroapi.client.model.BlockstateLoader;
import com.bralavex.retroapi.client.model.ModelBlockRenderer;
import com.bralavex.retroapi.register.block.RetroBlockAccess;
import com.bralavex.retroapi.register.block.RetroBlockLayer;
import com.bralavex.retroapi.register.block.RetroBlockLayerDraw;
import com.bralavex.retroapi.register.rendertype.BlockRenderContext;
import com.bralavex.retroapi.register.rendertype.CustomBlockRenderer;
import com.bralavex.retroapi.register.rendertype.RenderType;
import com.bralavex.retroapi.register.rendertype.RetroBlockRendererAccess;
import com.bralavex.retroapi.state.RetroStates;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_67;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_13.class)
@Environment(EnvType.CLIENT)
public class BlockRendererMixin implements RetroBlockRendererAccess {

	@Shadow
	private class_14 field_82;

	@Shadow
	private boolean field_92;
	@Shadow
	private float field_56;
	@Shadow
	private float field_60;
	@Shadow
	private float field_64;
	@Shadow
	private float field_57;
	@Shadow
	private float field_61;
	@Shadow
	private float field_65;
	@Shadow
	private float field_58;
	@Shadow
	private float field_62;
	@Shadow
	private float field_66;
	@Shadow
	private float field_59;
	@Shadow
	private float field_63;
	@Shadow
	private float field_68;

	@Shadow
	public boolean field_84;

	@Shadow
	public boolean field_85;
	@Shadow
	public int field_91;
	@Shadow
	public int field_90;
	@Shadow
	public int field_89;
	@Shadow
	public int field_88;
	@Shadow
	public int field_87;
	@Shadow
	public int field_86;

	@Shadow
	public int field_83;

	/**
	 * Each value fills three fields, multiplied by alpha: with alpha 0.8 and luminousness1 0.5,
	 * field_64, field_60 and field_56 all become 0.4. field_92 stays true until
	 * retroapi$cleanupSmoothFace runs.
	 */
	@Override
	public void retroapi$setupSmoothFace(float luminousness1, float luminousness2, float luminousness3, float luminousness4, float alpha) {
		this.field_92 = true;

		this.field_64 = alpha * luminousness1;
		this.field_60 = alpha * luminousness1;
		this.field_56 = alpha * luminousness1;

		this.field_65 = alpha * luminousness2;
		this.field_61 = alpha * luminousness2;
		this.field_57 = alpha * luminousness2;

		this.field_66 = alpha * luminousness3;
		this.field_62 = alpha * luminousness3;
		this.field_58 = alpha * luminousness3;

		this.field_68 = alpha * luminousness4;
		this.field_63 = alpha * luminousness4;
		this.field_59 = alpha * luminousness4;
	}

	@Override
	public void retroapi$cleanupSmoothFace() {
		this.field_92 = false;
	}

	@Override
	public void retroapi$setTextureOverride(int sprite) {
		this.field_83 = sprite;
	}

	@Override
	public void retroapi$setFlipTexture(boolean flip) {
		this.field_84 = flip;
	}

	@Override
	public void retroapi$setFaceRotation(int side, int ccWRotations) {
		// Masking keeps 0 to 3 quarter turns: 5 becomes 1 and -1 becomes 3.
		ccWRotations &= 0b11;
		switch (side) {
			case 0: this.field_91 = ccWRotations; break;
			case 1: this.field_90 = ccWRotations; break;
			case 2: this.field_89 = ccWRotations; break;
			case 3: this.field_88 = ccWRotations; break;
			case 4: this.field_87 = ccWRotations; break;
			// Any side outside 0 to 4, including negatives, writes field_86.
			default: this.field_86 = ccWRotations; break;
		}
	}

	@Override
	public void retroapi$setSkipFaceCulling(boolean skip) {
		this.field_85 = skip;
	}

	/**
	 * Mixin injection that handles non-standard render types during block-in-world rendering.
	 * Triggers before the standard render pipeline; if the block's renderType() is a custom type
	 * with a registered renderer, that renderer handles the entire render call and the standard path is skipped.
	 */
	@Inject(method = "method_57(Lnet/minecraft/class_17;III)Z", at = @At("HEAD"), cancellable = true)
	private void retroapi$handleCustomRenderType(class_17 block, int x, int y, int z,
												 CallbackInfoReturnable<Boolean> cir) {
		int renderType = block.method_1621();
		if (RenderType.isCustom(renderType)) {
			CustomBlockRenderer renderer = RenderType.getRenderer(renderType);
			// Custom types with no registered renderer fall through to the vanilla path.
			if (renderer != null) {
				// Ensure bounding box is set before renderer runs.
				block.method_1616(this.field_82, x, y, z);
				BlockRenderContext ctx = new BlockRenderContext(
					(class_13) (Object) this, block, x, y, z, this.field_82);
				// The renderer's result becomes the return value, and the vanilla body does not
				// run.
				cir.setReturnValue(renderer.render(ctx));
				// Cancelling skips the RETURN injection, so the overlay layers are drawn here.
				retroapi$renderOverlayLayers(block, x, y, z, cir);
			}
		}
	}

	/**
	 * Mixin injection that handles non-standard render types during inventory/item rendering.
	 */
	@Inject(method = "method_48(Lnet/minecraft/class_17;IF)V", at = @At("HEAD"), cancellable = true)
	private void retroapi$handleCustomRenderAsItem(class_17 block, int metadata,
												   float brightness, CallbackInfo ci) {
		int renderType = block.method_1621();
		if (RenderType.isCustom(renderType)) {
			// Blockstate models
			if (BlockstateLoader.tableFor(block) != null) {
				// Shift half a block before drawing; the matching shift after must run before
				// cancelling, or the GL matrix stays offset.
				GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
				ModelBlockRenderer.renderInventory(block, metadata);
				GL11.glTranslatef(0.5F, 0.5F, 0.5F);
				ci.cancel();
				return;
			}

			// Fallback: draw each face with the block's own textures
			block.method_1605();
			GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

			class_67 tess = class_67.field_2054;
			class_13 self = (class_13) (Object) this;

			// One draw per face, each with its own normal, in side order 0 to 5, matching the side
			// passed to method_1627.
			tess.method_1695();
			tess.method_1697(0.0F, -1.0F, 0.0F);
			self.method_46(block, 0.0, 0.0, 0.0, block.method_1627(0, metadata));
			tess.method_1685();

			tess.method_1695();
			tess.method_1697(0.0F, 1.0F, 0.0F);
			self.method_55(block, 0.0, 0.0, 0.0, block.method_1627(1, metadata));
			tess.method_1685();

			tess.method_1695();
			tess.method_1697(0.0F, 0.0F, -1.0F);
			self.method_61(block, 0.0, 0.0, 0.0, block.method_1627(2, metadata));
			tess.method_1685();

			tess.method_1695();
			tess.method_1697(0.0F, 0.0F, 1.0F);
			self.method_65(block, 0.0, 0.0, 0.0, block.method_1627(3, metadata));
			tess.method_1685();

			tess.method_1695();
			tess.method_1697(-1.0F, 0.0F, 0.0F);
			self.method_67(block, 0.0, 0.0, 0.0, block.method_1627(4, metadata));
			tess.method_1685();

			tess.method_1695();
			tess.method_1697(1.0F, 0.0F, 0.0F);
			self.method_69(block, 0.0, 0.0, 0.0, block.method_1627(5, metadata));
			tess.method_1685();

			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			retroapi$renderOverlayLayersAsItem(block, metadata, brightness, ci);
			ci.cancel();
		}
	}

	/**
	 * Whether an item should render as a 3D block (true) or flat sprite (false) in hand/inventory.
	 * Custom render types are treated as 3D unless they are registered as flat items.
	 */
	@Inject(method = "method_42", at = @At("HEAD"), cancellable = true)
	private static void retroapi$customIsItem3d(int renderType, CallbackInfoReturnable<Boolean> cir) {
		// Non-custom types keep the vanilla answer.
		if (RenderType.isCustom(renderType)) {
			cir.setReturnValue(!RenderType.isFlatItem(renderType));
		}
	}

	/*
	 * Multi-layer block rendering.
	 *
	 * Each {@link RetroBlockLayer} declares its own sprite and is drawn by re-running the full
	 * render entry point ({@code method_48} for items, {@code method_57} for the world) with the
	 * texture override set to that sprite. The {@link RetroBlockLayerDraw#drawing} flag keeps
	 * those re-entrant draws from fanning out again.
	 *
	 * These run at RETURN so the whole base render finishes before any overlay geometry goes out.
	 */

	/** World render. A no-op unless the block declares overlay layers. */
	@Inject(method = "method_57(Lnet/minecraft/class_17;III)Z", at = @At("RETURN"), require = 0)
	private void retroapi$renderOverlayLayers(class_17 block, int x, int y, int z, CallbackInfoReturnable<Boolean> cir) {
		// Skip during a layer draw, so the re-entrant render below does not fan out into the
		// layers again.
		if (RetroBlockLayerDraw.drawing) {
			return;
		}
		// Only add overlays when the base render returned true; a null return counts as false.
		if (!Boolean.TRUE.equals(cir.getReturnValue())) {
			return;
		}
		RetroBlockAccess retro = (RetroBlockAccess) block;
		if (!retro.hasOverlayLayers()) {
			return;
		}

		List<RetroBlockLayer> layers = retro.getOverlayLayers(RetroStates.get(field_82, x, y, z), field_82, x, y, z);
		if (layers.isEmpty()) {
			return;
		}

		class_13 self = (class_13) (Object) this;
		// Save the override so the caller's value is back in place after the layers.
		int saved = field_83;
		try {
			for (RetroBlockLayer layer : layers) {
				int sprite = layer.spriteId();
				// A negative sprite id skips that layer.
				if (sprite < 0) {
					continue;
				}
				field_83 = sprite;
				RetroBlockLayerDraw.begin(layer);
				// Re-enters the full render with the override set; the drawing flag makes that
				// inner call skip this injector.
				self.method_57(block, x, y, z);
				RetroBlockLayerDraw.end();
			}
		} finally {
			// close the layer draw even if a layer threw, and restore the texture override
			RetroBlockLayerDraw.end();
			field_83 = saved;
		}
	}

	/** Inventory render. A no-op unless the block declares overlay layers. */
	@Inject(method = "method_48(Lnet/minecraft/class_17;IF)V", at = @At("RETURN"), require = 0)
	private void retroapi$renderOverlayLayersAsItem(class_17 block, int metadata, float brightness,
													CallbackInfo ci) {
		if (RetroBlockLayerDraw.drawing) {
			return;
		}
		RetroBlockAccess retro = (RetroBlockAccess) block;
		if (!retro.hasOverlayLayers()) {
			return;
		}

		List<RetroBlockLayer> layers =
			retro.getOverlayLayers(RetroStates.fromIndex(block, metadata), null, 0, 0, 0);
		if (layers.isEmpty()) {
			return;
		}

		class_13 self = (class_13) (Object) this;
		int saved = field_83;
		try {
			for (RetroBlockLayer layer : layers) {
				int sprite = layer.spriteId();
				if (sprite < 0) {
					continue;
				}
				field_83 = sprite;
				RetroBlockLayerDraw.begin(layer);
				self.method_48(block, metadata, brightness);
				RetroBlockLayerDraw.end();
			}
		} finally {
			// as in retroapi$renderOverlayLayers
			RetroBlockLayerDraw.end();
			field_83 = saved;
		}
	}

}
