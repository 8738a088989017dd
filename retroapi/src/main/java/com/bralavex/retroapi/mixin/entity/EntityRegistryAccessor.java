/*
 * Gives static access to class_206's two maps: field_757 maps a string id to a class_57 subclass,
 * and field_758 maps the other way.
 */
package com.bralavex.retroapi.mixin.entity;

import java.util.Map;

import net.minecraft.class_206;
import net.minecraft.class_57;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_206.class)
public interface EntityRegistryAccessor
{
    /**
     * Mixin generates the real bodies, so the throws never run.
     */
    @Accessor("field_757")
    static Map<String, Class<? extends class_57>> retroapi$getIdToClass() { throw new AssertionError(); }

    @Accessor("field_758")
    static Map<Class<? extends class_57>, String> retroapi$getClassToId() { throw new AssertionError(); }
}
