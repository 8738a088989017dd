/*
 * Accessor exposing the list field field_1720 and the field_1719 stack of class_453 through
 * generated getters.
 */
package com.bralavex.retroapi.mixin.recipe;

import java.util.List;

import net.minecraft.class_31;
import net.minecraft.class_453;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_453.class)
public interface ShapelessRecipeAccessor {
    @Accessor("field_1720")
    List<class_31> retroapi$getInput();

    @Accessor("field_1719")
    class_31 retroapi$getOutput();
}
