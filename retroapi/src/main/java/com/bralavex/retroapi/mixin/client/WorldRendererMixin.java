/*
 * Takes over event id 2001 in method_1152 of class_471 on the client; other ids run unchanged. For
 * that event it unpacks the block id and metadata, plays a break sound from a disguise or from the
 * block itself, passes both values to method_322 on field_2808, and cancels the original handler.
 */
package com.bralavex.retroapi.mixin.client;

import com.bralavex.retroapi.register.block.RetroDisguises;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_471;
import net.minecraft.class_54;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_471.class)
public class WorldRendererMixin {
	@Shadow
	private Minecraft field_1814;

	@Shadow
	private class_18 field_1805;

	/**
	 * Handles the block-break event with the widened id packing (id in the low 28 bits, metadata
	 * in the top 4). The break sound comes from the disguise worn there, if any, otherwise from
	 * the block with the unpacked id.
	 */
	@Inject(method = "method_1152", at = @At("HEAD"), cancellable = true, require = 0)
	private void retroapi$handleExtendedBlockBreak(class_54 player, int id, int x, int y, int z, int payload, CallbackInfo ci) {
		if (id == 2001) {
			// Example: payload 0x30000123 gives blockId 0x123 (291) and blockData 3.
			int blockId = payload & 0x0FFFFFFF;
			// The 0xF mask keeps metadata 8 to 15 correct, even though those payloads are negative
			// and >> is signed.
			int blockData = (payload >> 28) & 0xF;

			// A disguise takes precedence. Without one, id 0 or an empty array slot plays no
			// sound, yet method_322 below still runs.
			class_17 disguiseBlock = RetroDisguises.liveOrRemembered(this.field_1805, x, y, z);
			if (disguiseBlock != null) {
				retroapi$playBreakSound(disguiseBlock, x, y, z);
			} else if (blockId > 0) {
				class_17 block = class_17.field_1937[blockId];
				if (block != null) {
					retroapi$playBreakSound(block, x, y, z);
				}
			}

			this.field_1814.field_2808.method_322(x, y, z, blockId, blockData);
			ci.cancel();
		}
	}

	@Unique
	private void retroapi$playBreakSound(class_17 block, int x, int y, int z) {
		this.field_1814.field_2766.method_2015(
				block.field_1926.method_1979(),
				x + 0.5F, y + 0.5F, z + 0.5F,
				(block.field_1926.method_1976() + 1.0F) / 2.0F,
				block.field_1926.method_1977() * 0.8F
		);
	}
}
