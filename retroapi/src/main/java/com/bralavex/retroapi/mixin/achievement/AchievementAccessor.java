/*
 * Mixin accessor exposing the private class_31 field field_1205 of class_24 through
 * retroapi$getIcon.
 */
package com.bralavex.retroapi.mixin.achievement;

import net.minecraft.class_24;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_24.class)
public interface AchievementAccessor {
	@Accessor(value = "field_1205")
	class_31 retroapi$getIcon();
}
