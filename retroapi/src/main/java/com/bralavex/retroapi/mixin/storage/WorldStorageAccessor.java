/*
 * A generated getter lets code outside class_81 read its File field field_279.
 */
package com.bralavex.retroapi.mixin.storage;

import java.io.File;

import net.minecraft.class_81;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Accessor for class_81's directory field. */
@Mixin(class_81.class)
public interface WorldStorageAccessor {
    @Accessor("field_279")
    File retroapi$getDir();
}
