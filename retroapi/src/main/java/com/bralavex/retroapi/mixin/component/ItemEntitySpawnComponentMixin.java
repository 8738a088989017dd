/*
 * Carries an item stack's component data inside the class_295 spawn packet. The class_142
 * constructor remembers that entity's stack, writing appends the stack's components after
 * vanilla's bytes, and reading parses them back as a standalone class_8 blob. No stack is built on
 * the reading side; the blob is exposed through SpawnComponentCarrier instead.
 */
package com.bralavex.retroapi.mixin.component;

import com.bralavex.retroapi.component.ComponentWire;
import com.bralavex.retroapi.component.SpawnComponentCarrier;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.minecraft.class_142;
import net.minecraft.class_295;
import net.minecraft.class_31;
import net.minecraft.class_8;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_295.class)
public class ItemEntitySpawnComponentMixin implements SpawnComponentCarrier {
    /**
     * Set only when the packet is built from a class_142; otherwise it stays null and
     * ComponentWire.write receives null.
     */
    @Unique private class_31 retroapi$sourceStack;
    @Unique private class_8 retroapi$components;

    @Inject(method = "<init>(Lnet/minecraft/class_142;)V", at = @At("TAIL"))
    private void retroapi$captureStack(class_142 entity, CallbackInfo ci) {
        this.retroapi$sourceStack = entity.field_564;
    }

    @Inject(method = "method_807", at = @At("TAIL"))
    private void retroapi$writeComponents(DataOutputStream out, CallbackInfo ci) {
        ComponentWire.write(out, this.retroapi$sourceStack);
    }

    /**
     * Must consume exactly what retroapi$writeComponents appended, since the data follows
     * vanilla's fields in the same stream.
     */
    @Inject(method = "method_806", at = @At("TAIL"))
    private void retroapi$readComponents(DataInputStream in, CallbackInfo ci) {
        this.retroapi$components = ComponentWire.readBlob(in);
    }

    @Override
    public class_8 retroapi$spawnComponents() {
        return this.retroapi$components;
    }
}
