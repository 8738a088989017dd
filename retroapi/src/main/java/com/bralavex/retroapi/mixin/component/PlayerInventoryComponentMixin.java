/*
 * Replaces the class_31(id, count, damage) construction inside class_136.method_685 so the new
 * stack also gets a copy of the component map held by the method's class_31 argument, which the
 * argsOnly @Local capture supplies.
 */
package com.bralavex.retroapi.mixin.component;

import com.llamalad7.mixinextras.sugar.Local;
import com.bralavex.retroapi.component.RetroComponentHolder;

import java.util.HashMap;

import net.minecraft.class_136;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_136.class)
public class PlayerInventoryComponentMixin {
    @Redirect(
        method = "method_685",
        at = @At(value = "NEW", target = "(III)Lnet/minecraft/class_31;")
    )
    private class_31 retroapi$pickUpWithComponents(
        int id,
        int count,
        int damage,
        @Local(argsOnly = true) class_31 source
    ) {
        class_31 placed = new class_31(id, count, damage);

        RetroComponentHolder src = (RetroComponentHolder) source;
        // Calling retroapi$components() creates an empty map on the source if it had none; empty
        // maps are not copied.
        if (!src.retroapi$components().isEmpty()) {
            ((RetroComponentHolder) placed).retroapi$setComponents(new HashMap<>(src.retroapi$components()));
        }

        return placed;
    }
}
