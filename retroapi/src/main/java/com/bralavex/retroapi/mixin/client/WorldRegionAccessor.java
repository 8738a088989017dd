/*
 * Mixin accessor returning the class_18 that class_42 keeps in field_169, via retroapi$getWorld.
 */
package com.bralavex.retroapi.mixin.client;

import net.minecraft.class_18;
import net.minecraft.class_42;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_42.class)
public interface WorldRegionAccessor {
	@Accessor(value = "field_169")
	class_18 retroapi$getWorld();
}
