package com.bralavex.retroapi.client.model;

import com.bralavex.retroapi.client.texture.AtlasExpander;

/**
 * Terrain atlas coordinates that follow the runtime atlas size.
 */
public final class RetroAtlas {
    private RetroAtlas() {}

    /**
     * The U of texel column {@code pixel} (0 to 16) of terrain tile {@code tile}.
     */
    public static double terrainU(int tile, double pixel) {
        return (AtlasExpander.tileColumn(tile) * 16 + pixel) / AtlasExpander.terrainAtlasSize;
    }
}
