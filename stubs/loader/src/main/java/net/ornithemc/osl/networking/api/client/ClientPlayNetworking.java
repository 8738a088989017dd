// Stands in for OSL's net.ornithemc.osl.networking.api.client.ClientPlayNetworking.
package net.ornithemc.osl.networking.api.client;

import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import net.ornithemc.osl.networking.api.PacketBuffer;

import java.util.HashMap;
import java.util.Map;

/**
 * The client's listeners, one per channel.
 */
public final class ClientPlayNetworking {
    private static final Map<NamespacedIdentifier, Listener> LISTENERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static void registerListener(NamespacedIdentifier channel, Listener listener) {
        LISTENERS.put(channel, listener);
    }

    /** Hands a payload that arrived on a channel to its listener with the running game; dropped without one. */
    public static void receive(NamespacedIdentifier channel, byte[] payload) {
        Listener listener = LISTENERS.get(channel);
        if (listener != null) listener.handle(Minecraft.INSTANCE, new PacketBuffer(payload));
    }

    @FunctionalInterface
    public interface Listener {
        void handle(Minecraft minecraft, PacketBuffer buffer);
    }
}
