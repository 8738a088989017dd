// Stands in for OSL's net.ornithemc.osl.networking.api.server.ServerPlayNetworking.
package net.ornithemc.osl.networking.api.server;

import net.minecraft.class_69;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.client.ClientPlayNetworking;

import java.util.function.Consumer;

/**
 * Sends payloads to players. Server and client share this process, so a payload is encoded and handed
 * straight to the client's listener of its channel.
 */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static void send(class_69 player, NamespacedIdentifier channel, Consumer<PacketBuffer> writer) {
        PacketBuffer buffer = new PacketBuffer();
        writer.accept(buffer);
        ClientPlayNetworking.receive(channel, buffer.toByteArray());
    }
}
