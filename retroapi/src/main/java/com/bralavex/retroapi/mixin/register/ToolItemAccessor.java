/*
 * Generated getters expose class_632's float field_2713 and class_428 field_2711; callers cast a
 * class_632 instance to this interface.
 */
package com.bralavex.retroapi.mixin.register;

import net.minecraft.class_428;
import net.minecraft.class_632;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_632.class)
public interface ToolItemAccessor {
    @Accessor("field_2713")
    float retroapi$getMiningSpeed();

    @Accessor("field_2711")
    class_428 retroapi$getToolMaterial();
}
