/*
 * Wraps the sound call in class_520's method_1721. When RetroDisguises.at finds a worn block at
 * the mined point, the sound's name, volume and pitch come from that block's field_1926. At any
 * other point the call runs with its vanilla arguments.
 */
package com.bralavex.retroapi.mixin.client.render;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bralavex.retroapi.mixin.client.InteractionManagerAccessor;
import com.bralavex.retroapi.register.block.RetroDisguises;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_17;
import net.minecraft.class_520;
import net.minecraft.class_617;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The mining tap sound is taken from the block in the world. While a disguise is
 * alive, play the worn block's sound instead, with volume and pitch read from
 * {@code worn.field_1926}.
 */
@Mixin(class_520.class)
@Environment(EnvType.CLIENT)
public class DisguisedMiningSoundMixin {
    /**
     * With require = 1, applying the mixin fails when the sound call is not found, rather than
     * skipping it silently.
     */
    @WrapOperation(
        method = "method_1721",
        require = 1,
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_617;method_2015(Ljava/lang/String;FFFFF)V"))
    private void retroapi$disguisedMiningSound(class_617 sounds, String sound, float sx, float sy, float sz,
                                               float volume, float pitch, Operation<Void> original,
                                               int x, int y, int z, int side) {
        // With no Minecraft instance or no field_2804 world, worn stays null and the vanilla sound
        // plays.
        Minecraft mc = ((InteractionManagerAccessor) this).retroapi$minecraft();
        class_17 worn = mc != null && mc.field_2804 != null ? RetroDisguises.at(mc.field_2804, x, y, z) : null;
        if (worn == null) {
            original.call(sounds, sound, sx, sy, sz, volume, pitch);
            return;
        }
        // Only the name, volume and pitch change; the position stays the same. If method_1976 and
        // method_1977 both return 1.0, volume is (1 + 1) / 8 = 0.25 and pitch is 0.5.
        original.call(sounds, worn.field_1926.method_1978(), sx, sy, sz,
            (worn.field_1926.method_1976() + 1.0F) / 8.0F, worn.field_1926.method_1977() * 0.5F);
    }
}
