/*
 * Invoker that lets callers reach the static method_1067 of class_55 with a class and a string id.
 */
package com.bralavex.retroapi.mixin.register;

import net.minecraft.class_55;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_55.class)
public interface BlockEntityAccessor {
    @Invoker("method_1067")
    static void retroapi$register(Class<? extends class_55> blockEntityClass, String id) {
        // Mixin replaces this body once applied.
        throw new AssertionError();
    }
}
