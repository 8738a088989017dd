/*
 * Mixin accessor that reads class_13's int field_83, exposed here as the texture override.
 */
package com.bralavex.retroapi.mixin.client;

import net.minecraft.class_13;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_13.class)
public interface BlockRenderManagerAccessor {

	@Accessor("field_83")
	int retroapi$getTextureOverride();
}
