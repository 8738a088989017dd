/*
 * Accessor exposing field_701 and field_702 of class_193 through getters, plus a generated setter
 * that writes the int field_698.
 */
package com.bralavex.retroapi.mixin.recipe;

import net.minecraft.class_193;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_193.class)
public interface ShapedRecipeAccessor {
    @Accessor("field_701")
    class_31[] retroapi$getInput();

    @Accessor("field_702")
    class_31 retroapi$getOutput();

    @Accessor("field_698")
    void retroapi$setOutputId(int id);
}
