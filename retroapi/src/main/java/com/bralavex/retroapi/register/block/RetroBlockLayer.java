package com.bralavex.retroapi.register.block;

/**
 * One overlay layer of a block: the block is drawn again with this terrain sprite. A negative
 * sprite skips the layer.
 */
public record RetroBlockLayer(int spriteId) {
}
