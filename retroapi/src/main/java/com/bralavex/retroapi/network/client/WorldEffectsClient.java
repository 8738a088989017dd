package com.bralavex.retroapi.network.client;

import net.minecraft.class_18;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.networking.api.PacketBuffer;

/**
 * Client listeners of the play-sound and particle channels: a sound a server world made plays at
 * its position, a particle is added to the client world. Fields are read in the order the server
 * writes them.
 */
public final class WorldEffectsClient {
    private WorldEffectsClient() {
    }

    public static void playSound(Minecraft minecraft, PacketBuffer buf) {
        String sound = buf.readString();
        double x = buf.readDouble();
        double y = buf.readDouble();
        double z = buf.readDouble();
        float volume = buf.readFloat();
        float pitch = buf.readFloat();
        minecraft.field_2766.method_2015(sound, (float) x, (float) y, (float) z, volume, pitch);
    }

    public static void addParticle(Minecraft minecraft, PacketBuffer buf) {
        String name = buf.readString();
        double x = buf.readDouble();
        double y = buf.readDouble();
        double z = buf.readDouble();
        double velocityX = buf.readDouble();
        double velocityY = buf.readDouble();
        double velocityZ = buf.readDouble();
        class_18 world = minecraft.field_2804;
        if (world != null) {
            world.method_178(name, x, y, z, velocityX, velocityY, velocityZ);
        }
    }
}
