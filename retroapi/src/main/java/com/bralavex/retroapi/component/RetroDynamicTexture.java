package com.bralavex.retroapi.component;

import net.minecraft.class_31;

/**
 * Capability: dynamic texture id for an item stack.
 *
 * <p>For multi-layer composition see {@link RetroLayeredTexture}.
 */
public interface RetroDynamicTexture {

    /** @return the dynamic texture id for the given stack. */
    int getDynamicTextureId(class_31 stack);
}
