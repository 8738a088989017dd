package com.bralavex.retroapi.client.render;

/**
 * The pass a block is drawn in: the game draws an opaque pass, then a translucent one.
 */
public enum RetroRenderLayer {
    OPAQUE,
    TRANSLUCENT
}
