package com.bralavex.retroapi.state;

import net.minecraft.class_17;

/**
 * A block and its metadata.
 */
public record RetroBlockState(class_17 block, int meta) {
}
