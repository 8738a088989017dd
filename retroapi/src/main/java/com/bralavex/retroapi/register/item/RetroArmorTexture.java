package com.bralavex.retroapi.register.item;

/**
 * An armor item that gives the texture drawn on a player wearing it.
 */
public interface RetroArmorTexture {
    /**
     * The texture path for the given armor layer (1 or 2).
     */
    String getArmorTexture(int layer);
}
