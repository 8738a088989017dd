/*
 * Gives every block a stored dropped-item scale in place of the interface's do-nothing default
 * pair; the field starts at 0, which reads as no scale declared.
 */
package com.bralavex.retroapi.mixin.register;

import com.bralavex.retroapi.register.block.RetroBlockAccess;

import net.minecraft.class_17;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_17.class)
public class RetroBlockAccessMixin implements RetroBlockAccess {
    @Unique
    private float retroapi$droppedItemScale;

    @Override
    public float getDroppedItemScale() {
        return retroapi$droppedItemScale;
    }

    @Override
    public void setDroppedItemScale(float scale) {
        retroapi$droppedItemScale = scale;
    }
}
