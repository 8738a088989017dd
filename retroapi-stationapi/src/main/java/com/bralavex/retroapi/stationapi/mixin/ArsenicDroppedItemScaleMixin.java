package com.bralavex.retroapi.stationapi.mixin;

import com.bralavex.retroapi.register.block.RetroBlockAccess;

import net.minecraft.class_142;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.client.texture.SpriteAtlasTexture;
import net.modificationstation.stationapi.impl.client.arsenic.renderer.render.ArsenicItemRenderer;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets {@code setDroppedItemScale} scale dropped items on StAPI.
 *
 * Redirects the first {@code GL11.glScalef} call in ArsenicItemRenderer's
 * dropped-item rendering to the block's declared scale, falling back to the
 * original scale when none is declared.
 */
@Mixin(ArsenicItemRenderer.class)
public class ArsenicDroppedItemScaleMixin {

	/**
	 * Ordinal 0 replaces only the first glScalef in renderVanilla; later scale calls keep their
	 * original arguments.
	 */
	@Redirect(
			method = "renderVanilla",
			at = @At(value = "INVOKE", target = "Lorg/lwjgl/opengl/GL11;glScalef(FFF)V", ordinal = 0)
	)
	private void retroapi$droppedItemScale(float x, float y, float z,
										   class_142 entity, float tickDelta, float rotation, float bob, float brightness,
										   class_31 stack, float red, float green, byte count, SpriteAtlasTexture atlas) {
		float declared = retroapi$declaredScale(stack);
		// A declared scale is applied equally on all three axes; zero or negative means none was
		// declared.
		if (declared > 0.0f) {
			GL11.glScalef(declared, declared, declared);
		} else {
			GL11.glScalef(x, y, z);
		}
	}

	private float retroapi$declaredScale(class_31 stack) {
		if (stack == null) return -1.0f;
		int id = stack.field_753;
		// Id 0 and ids past the block array, such as plain items, have no block and report no
		// scale.
		if (id <= 0 || id >= class_17.field_1937.length) return -1.0f;
		class_17 block = class_17.field_1937[id];
		return block == null ? -1.0f : ((RetroBlockAccess) block).getDroppedItemScale();
	}
}
