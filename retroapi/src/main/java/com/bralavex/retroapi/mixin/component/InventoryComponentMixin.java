package com.bralavex.retroapi.mixin.component;

import com.bralavex.retroapi.component.ComponentWire;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import net.minecraft.class_236;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends component data for each item in {@code field_870} after the packet
 * is written, and reads it back after the packet is read. Packets whose
 * {@code field_870} is null are unaffected.
 */
@Mixin(class_236.class)
public class InventoryComponentMixin {
    @Shadow public class_31[] field_870;

    /**
     * Runs after every vanilla byte is written. Every slot is passed, null ones included, so each
     * slot gets exactly one entry.
     */
    @Inject(method = "method_807", at = @At("TAIL"))
    private void retroapi$writeComponents(DataOutputStream out, CallbackInfo ci) {
        if (this.field_870 == null) return;
        for (class_31 stack : this.field_870) {
            ComponentWire.write(out, stack);
        }
    }

    @Inject(method = "method_806", at = @At("TAIL"))
    private void retroapi$readComponents(DataInputStream in, CallbackInfo ci) {
        // Runs after the vanilla read, so field_870 holds the received stacks. This consumes one
        // entry per slot in the order the write side used.
        if (this.field_870 == null) return;
        for (class_31 stack : this.field_870) {
            ComponentWire.read(in, stack);
        }
    }
}
