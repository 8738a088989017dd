/*
 * Keeps a static map from class_17 blocks to Provider callbacks that return a tint colour. It also
 * supplies two ready providers, GRASS and FOLIAGE. Both go through sampleColormap and differ only
 * in which colormap method turns the sampled temperature and downfall into a colour.
 */
package com.bralavex.retroapi.client.render;

import com.bralavex.retroapi.state.RetroBlockState;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_287;
import net.minecraft.class_334;
import net.minecraft.class_519;

/**
 * Minimal block colour registry. Blocks that vanilla tints (grass, leaves)
 * can register a {@link Provider} here.
 */
public final class RetroBlockColors {
    private RetroBlockColors() {}

    @FunctionalInterface
    public interface Provider {
        int getColor(RetroBlockState state, class_14 world, int x, int y, int z, int tintIndex);
    }

    /**
     * Shared by register and get. A second register for the same block replaces the earlier
     * provider, and get returns null for a block never registered.
     */
    private static final Map<class_17, Provider> PROVIDERS = new HashMap<>();

    public static void register(class_17 block, Provider provider) {
        PROVIDERS.put(block, provider);
    }

    public static Provider get(class_17 block) {
        return PROVIDERS.get(block);
    }

    // ---- vanilla colormap sampling ----

    private static int sampleColormap(class_14 world, int x, int z, boolean grass) {
        if (world == null) {
            // Without a world, both branches give the same fixed colour, 0x48b518.
            return grass ? 0x48b518 : 0x48b518; // default green fallback
        }
        class_519 source = world.method_1781();
        // Asks for a 1 by 1 area at (x, z), so only index 0 of each array is read below.
        source.method_1788(x, z, 1, 1);
        double temperature = source.field_2235[0];
        double downfall = source.field_2236[0];
        return grass ? class_287.method_981(temperature, downfall)
                     : class_334.method_1080(temperature, downfall);
    }

    /**
     * GRASS and FOLIAGE ignore state, y and tintIndex, so every block at the same (x, z) gets the
     * same colour.
     */
    public static final Provider GRASS = (state, world, x, y, z, tintIndex)
            -> sampleColormap(world, x, z, true);

    public static final Provider FOLIAGE = (state, world, x, y, z, tintIndex)
            -> sampleColormap(world, x, z, false);
}
