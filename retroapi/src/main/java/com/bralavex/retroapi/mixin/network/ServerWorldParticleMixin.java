/*
 * Mirrors each method_1153 call on class_72 by sending the particle name, position and velocity
 * over RetroAPINetworking.PARTICLE_CHANNEL to every class_69 player within 32 blocks. The hook
 * runs at HEAD without cancelling, so the original method still runs after the sends.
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
 * Bridges {@code class_72.method_1153} into our MP
 * {@code particle_effect} channel.
 *
 * Forwards the full vanilla parameter set from
 * {@code method_1153}: name, pos, velocity, to players
 * within 32 blocks.
 */
@Mixin(class_72.class)
public class ServerWorldParticleMixin {

    @Shadow private class_73 field_268;

    @Inject(method = "method_1153", at = @At("HEAD"))
    private void retroapi$bridgeParticle(String name, double x, double y, double z,
                                         double velocityX, double velocityY, double velocityZ, CallbackInfo ci) {
        if (name == null || name.isEmpty()) return;
        // Distances are compared squared to avoid a square root; 32 squared is 1024.
        double rangeSq = 32.0 * 32.0;
        List<class_54> players = field_268.field_200;
        for (int i = 0; i < players.size(); i++) {
            class_54 p = players.get(i);
            if (!(p instanceof class_69)) continue;
            double dx = p.field_1600 - x;
            double dy = p.field_1601 - y;
            double dz = p.field_1602 - z;
            // The test is strictly greater, so a player exactly 32 blocks away still gets the
            // packet. Offsets of 20, 20 and 10 give 900, which is sent.
            if (dx * dx + dy * dy + dz * dz > rangeSq) continue;
            ServerPlayNetworking.send((class_69) p,
                    RetroAPINetworking.PARTICLE_CHANNEL, buf -> {
                        // Whoever reads this channel must take the fields in this same order:
                        // name, then x, y, z, then the three velocities.
                        buf.writeString(name);
                        buf.writeDouble(x);
                        buf.writeDouble(y);
                        buf.writeDouble(z);
                        buf.writeDouble(velocityX);
                        buf.writeDouble(velocityY);
                        buf.writeDouble(velocityZ);
                    });
        }
    }
}
