package com.bralavex.retroapi.client.texture;

import com.bralavex.retroapi.component.RetroLayeredTexture;
import com.bralavex.retroapi.component.RetroTextureLayer;

import java.util.List;

import net.minecraft.class_31;

/**
 * State of a layered item draw: between {@link #begin} and {@link #end} the item's sprite is
 * forced to the current layer's.
 */
public final class LayeredItemDraw {
    private LayeredItemDraw() {
    }

    /** Read by the item sprite lookup while {@link #active()}. */
    public static int forcedSprite;
    private static boolean active;

    /** The stack's layers, or null when its item is not a {@link RetroLayeredTexture}. */
    public static List<RetroTextureLayer> layersOf(class_31 stack) {
        if (stack == null || !(stack.method_694() instanceof RetroLayeredTexture layered)) {
            return null;
        }
        return layered.getTextureLayers(stack);
    }

    public static void begin(RetroTextureLayer layer) {
        forcedSprite = layer.spriteId();
        active = true;
    }

    public static void end() {
        active = false;
    }

    public static boolean active() {
        return active;
    }
}
