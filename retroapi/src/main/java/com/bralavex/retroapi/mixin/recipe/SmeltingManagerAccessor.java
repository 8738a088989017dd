/*
 * Accessor exposing the Integer-keyed map field_171 of class_44, whose values are class_31,
 * through a generated getter.
 */
package com.bralavex.retroapi.mixin.recipe;

import java.util.Map;

import net.minecraft.class_31;
import net.minecraft.class_44;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_44.class)
public interface SmeltingManagerAccessor {
    @Accessor("field_171")
    Map<Integer, class_31> retroapi$getRecipes();
}
