/*
 * Applies the same wrap to class_608's method_1721. There the mining sound is rebuilt from the
 * worn block's field_1926 whenever RetroDisguises.at reports one at the mined coordinates, and is
 * left as built otherwise.
 */
package com.bralavex.retroapi.mixin.client.render;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bralavex.retroapi.mixin.client.InteractionManagerAccessor;
import com.bralavex.retroapi.register.block.RetroDisguises;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_17;
import net.minecraft.class_608;
import net.minecraft.class_617;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Multiplayer counterpart of {@link DisguisedMiningSoundMixin} ({@code class_608}
 * plays the same tap sound from the same world block).
 */
@Mixin(class_608.class)
@Environment(EnvType.CLIENT)
public class DisguisedMiningSoundMpMixin {
    /**
     * The trailing x, y, z, side parameters capture method_1721's own arguments, which is how the
     * disguise lookup knows the mined position.
     */
    @WrapOperation(
        method = "method_1721",
        require = 1,
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_617;method_2015(Ljava/lang/String;FFFFF)V"))
    private void retroapi$disguisedMiningSound(class_617 sounds, String sound, float sx, float sy, float sz,
                                               float volume, float pitch, Operation<Void> original,
                                               int x, int y, int z, int side) {
        // A null Minecraft or field_2804 skips the lookup and falls through to the original call.
        Minecraft mc = ((InteractionManagerAccessor) this).retroapi$minecraft();
        class_17 worn = mc != null && mc.field_2804 != null ? RetroDisguises.at(mc.field_2804, x, y, z) : null;
        if (worn == null) {
            original.call(sounds, sound, sx, sy, sz, volume, pitch);
            return;
        }
        // Volume is (method_1976() + 1) / 8, so a value of 0.6 gives 0.2; pitch is half of
        // method_1977().
        original.call(sounds, worn.field_1926.method_1978(), sx, sy, sz,
            (worn.field_1926.method_1976() + 1.0F) / 8.0F, worn.field_1926.method_1977() * 0.5F);
    }
}
