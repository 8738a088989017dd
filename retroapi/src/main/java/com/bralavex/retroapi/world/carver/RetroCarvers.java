package com.bralavex.retroapi.world.carver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_18;

/**
 * Registry of carvers run on each generated chunk, after the vanilla carver or, where vanilla
 * carving is turned off for the dimension, in its place.
 */
public final class RetroCarvers {
    private RetroCarvers() {}

    @FunctionalInterface
    public interface Carver {
        /** Carves the chunk's block array ({@code x << 11 | z << 7 | y}) before it is populated. */
        void carve(class_18 world, int chunkX, int chunkZ, byte[] blocks);
    }

    private static final List<Carver> CARVERS = new ArrayList<>();
    private static final Set<Integer> VANILLA_OFF = new HashSet<>();

    /** Carvers run in the order they were registered. */
    public static void register(Carver carver) {
        CARVERS.add(carver);
    }

    public static void disableVanillaCarving(int dimensionId) {
        VANILLA_OFF.add(dimensionId);
    }

    public static boolean isVanillaCarvingEnabled(int dimensionId) {
        return !VANILLA_OFF.contains(dimensionId);
    }

    public static void carve(class_18 world, int chunkX, int chunkZ, byte[] blocks) {
        for (Carver carver : CARVERS) {
            carver.carve(world, chunkX, chunkZ, blocks);
        }
    }
}
