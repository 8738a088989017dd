/*
 * Holds the identifiers of the six channels, each under the retroapi namespace; a sender and its
 * client listener must use the same constant for a payload to reach the code that reads it.
 */
package com.bralavex.retroapi.network;

import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * The channels the mod sends on, server to client.
 */
public final class RetroAPINetworking {
    private RetroAPINetworking() {}

    public static final NamespacedIdentifier CUBIC_BIOME_CHANNEL = NamespacedIdentifier.from("retroapi", "cubic_biome");
    public static final NamespacedIdentifier OPEN_GUI_CHANNEL = NamespacedIdentifier.from("retroapi", "open_gui");
    public static final NamespacedIdentifier BLOCK_ENTITY_SYNC_CHANNEL = NamespacedIdentifier.from("retroapi", "block_entity_sync");
    public static final NamespacedIdentifier PARTICLE_CHANNEL = NamespacedIdentifier.from("retroapi", "particle");
    public static final NamespacedIdentifier PLAY_SOUND_CHANNEL = NamespacedIdentifier.from("retroapi", "play_sound");
    /**
     * Carries EntitySpawnCodec's spawn, which takes the place of the vanilla spawn packet for
     * registered entities.
     */
    public static final NamespacedIdentifier ENTITY_SPAWN_CHANNEL = NamespacedIdentifier.from("retroapi", "entity_spawn");
}
