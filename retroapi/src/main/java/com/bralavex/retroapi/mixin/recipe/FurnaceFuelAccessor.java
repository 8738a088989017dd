/*
 * Invoker for class_138.method_1280, so calls through it also pass the FurnaceBlockEntityMixin
 * custom fuel check.
 */
package com.bralavex.retroapi.mixin.recipe;

import net.minecraft.class_138;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_138.class)
public interface FurnaceFuelAccessor {
    @Invoker("method_1280")
    int retroapi$getFuelTime(class_31 stack);
}
