/*
 * Exposes class_219's method_1645 as an interface method that takes an int id and returns a
 * class_57.
 */
package com.bralavex.retroapi.mixin.entity.client;

import net.minecraft.class_219;
import net.minecraft.class_57;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_219.class)
public interface ClientNetworkHandlerAccessor
{
    @Invoker("method_1645")
    class_57 retroapi$getEntity(int id);
}
