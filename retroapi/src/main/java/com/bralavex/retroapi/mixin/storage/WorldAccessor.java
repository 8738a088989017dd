/*
 * A generated getter lets code outside class_18 read its class_52 field field_219.
 */
package com.bralavex.retroapi.mixin.storage;

import net.minecraft.class_18;
import net.minecraft.class_52;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_18.class)
public interface WorldAccessor {
    @Accessor("field_219")
    class_52 retroapi$getStorage();
}
