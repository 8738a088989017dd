/*
 * Lets registered custom fuel times replace the result of class_138.method_1280 by checking
 * RetroRecipes before the original method body runs.
 */
package com.bralavex.retroapi.mixin.recipe;

import com.bralavex.retroapi.register.recipe.RetroRecipes;

import net.minecraft.class_138;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_138.class)
public class FurnaceBlockEntityMixin {

    @Inject(
        method = "method_1280(Lnet/minecraft/class_31;)I",
        at = @At("HEAD"),
        cancellable = true
    )
    private void retroapi$customFuelTime(class_31 stack, CallbackInfoReturnable<Integer> cir) {
        // A null stack leaves the original method to run unchanged.
        if (stack == null) return;
        int itemId = stack.method_694().field_461;
        int customTime = RetroRecipes.getFuelTime(itemId);
        // Only a positive time overrides, so a lookup of 400 returns 400 and skips the original
        // body, while zero keeps the original result.
        if (customTime > 0) {
            cir.setReturnValue(customTime);
        }
    }
}
