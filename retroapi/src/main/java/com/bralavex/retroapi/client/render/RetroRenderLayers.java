/*
 * Keeps a static map from class_17 blocks to their RetroRenderLayer; set replaces any earlier
 * layer for a block, and get returns null for a block never set.
 */
package com.bralavex.retroapi.client.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_17;

/**
 * Registry of the render layer each block belongs to.
 */
public final class RetroRenderLayers {
    private RetroRenderLayers() {}

    private static final Map<class_17, RetroRenderLayer> LAYERS = new HashMap<>();

    public static void set(class_17 block, RetroRenderLayer layer) {
        LAYERS.put(block, layer);
    }

    public static RetroRenderLayer get(class_17 block) {
        return LAYERS.get(block);
    }
}
