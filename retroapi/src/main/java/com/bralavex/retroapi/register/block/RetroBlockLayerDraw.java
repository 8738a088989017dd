package com.bralavex.retroapi.register.block;

/**
 * The overlay layer being drawn, so the draw it re-enters does not fan out into the layers again.
 */
public final class RetroBlockLayerDraw {
    private RetroBlockLayerDraw() {}

    public static boolean drawing;

    public static void begin(RetroBlockLayer layer) {
        drawing = true;
    }

    /** Safe to call again after the layer has ended. */
    public static void end() {
        drawing = false;
    }
}
