package com.bralavex.retroapi.biome.cubic;

import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * A biome given to 16-block-high cells of a chunk, registered through {@link RetroCubicBiomes}.
 */
public class RetroCubicBiome {
    private final NamespacedIdentifier id;
    // Given by RetroCubicBiomes.register; -1 until then.
    int runtimeId = -1;

    public RetroCubicBiome(NamespacedIdentifier id) {
        this.id = id;
    }

    public NamespacedIdentifier getId() {
        return id;
    }

    public int getRuntimeId() {
        return runtimeId;
    }
}
