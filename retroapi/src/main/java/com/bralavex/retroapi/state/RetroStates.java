package com.bralavex.retroapi.state;

import net.minecraft.class_14;
import net.minecraft.class_17;

public final class RetroStates {
    private RetroStates() {}

    /** The block and metadata at a point of the world. */
    public static RetroBlockState get(class_14 world, int x, int y, int z) {
        return fromIndex(class_17.field_1937[world.method_1776(x, y, z)], world.method_1778(x, y, z));
    }

    public static RetroBlockState fromIndex(class_17 block, int meta) {
        return new RetroBlockState(block, meta);
    }
}
