package com.bralavex.retroapi.component;

import java.util.List;

import net.minecraft.class_31;

/**
 * Capability: describe this item as a stack of textured layers.
 */
public interface RetroLayeredTexture {

    /**
     * Layers to render for the given stack.
     */
    List<RetroTextureLayer> getTextureLayers(class_31 stack);
}
