package com.bralavex.retroapi.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_504;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Environment(EnvType.CLIENT)
@Mixin(class_504.class)
public class ClientPlayerInteractionManagerMixin {

	/**
	 * Allows block IDs of 256 and above.
	 *
	 * <p>Vanilla packs block id and metadata into one int with a multiplier of 256, so any id
	 * of 256 or more would spill into the metadata bits. Widening the multiplier to {@code 1 << 28}
	 * leaves the low 28 bits for the block id and the top bits for the metadata.
	 */
	@ModifyConstant(method = "method_1716", constant = @Constant(intValue = 256))
	private int retroapi$widenBlockIdPacking(int original) {
		// With this, id 300 and metadata 2 pack to 300 + 2 * 268435456 = 536871212, which
		// WorldRendererMixin decodes.
		return 1 << 28;
	}
}
