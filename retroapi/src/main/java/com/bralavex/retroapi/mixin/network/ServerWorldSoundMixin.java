/*
 * Mirrors each method_1154 call on class_72 by sending the sound name, position, volume and pitch
 * over RetroAPINetworking.PLAY_SOUND_CHANNEL to every class_69 player within range. Nothing is
 * cancelled, so the original method runs after the sends.
 */
package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.network.RetroAPINetworking;

import java.util.List;

import net.minecraft.class_54;
import net.minecraft.class_69;
import net.minecraft.class_72;
import net.minecraft.class_73;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sends a {@code play_sound} clientbound payload to
 * nearby players for every {@code class_72.method_1154}
 * call.
 *
 * Distance cap is 16 blocks, scaled by volume when the
 * volume is above 1.
 */
@Mixin(class_72.class)
public class ServerWorldSoundMixin {

    @Shadow private class_73 field_268;

    @Inject(method = "method_1154", at = @At("HEAD"))
    private void retroapi$bridgeSound(String sound, double x, double y, double z,
                                      float volume, float pitch, CallbackInfo ci) {
        if (sound == null || sound.isEmpty()) return;
        // Range grows with volume only above 1: volume 2.5 gives 40 blocks, while 0.5 or 1 keeps
        // 16.
        double range = volume > 1.0f ? 16.0D * volume : 16.0D;
        double rangeSq = range * range;
        List<class_54> players = field_268.field_200;
        for (int i = 0; i < players.size(); i++) {
            class_54 p = players.get(i);
            if (!(p instanceof class_69)) continue;
            double dx = p.field_1600 - x;
            double dy = p.field_1601 - y;
            double dz = p.field_1602 - z;
            // Squared distances avoid a square root. At volume 2.5 the limit is 1600, and a player
            // exactly on the edge still receives the packet.
            if (dx * dx + dy * dy + dz * dz > rangeSq) continue;
            ServerPlayNetworking.send((class_69) p,
                    RetroAPINetworking.PLAY_SOUND_CHANNEL, buf -> {
                        // Readers of this channel must take the fields in this order, with volume
                        // and pitch as floats after the three doubles.
                        buf.writeString(sound);
                        buf.writeDouble(x);
                        buf.writeDouble(y);
                        buf.writeDouble(z);
                        buf.writeFloat(volume);
                        buf.writeFloat(pitch);
                    });
        }
    }
}
