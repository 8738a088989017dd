/*
 * Mixin accessor that exposes the list field field_562 of class_148 through the generated getter
 * retroapi$getRecipes.
 */
package com.bralavex.retroapi.mixin.recipe;

import java.util.List;

import net.minecraft.class_148;
import net.minecraft.class_160;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_148.class)
public interface CraftingManagerAccessor {
    @Accessor("field_562")
    List<class_160> retroapi$getRecipes();
}
