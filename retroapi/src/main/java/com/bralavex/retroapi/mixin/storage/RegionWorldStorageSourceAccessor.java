/*
 * A generated getter lets code outside class_448 read its File field field_1706.
 */
package com.bralavex.retroapi.mixin.storage;

import java.io.File;

import net.minecraft.class_448;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_448.class)
public interface RegionWorldStorageSourceAccessor {
    @Accessor("field_1706")
    File retroapi$getDir();
}
