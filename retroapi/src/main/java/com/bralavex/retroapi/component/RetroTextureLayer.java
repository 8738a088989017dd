package com.bralavex.retroapi.component;

/**
 * One layer of a {@link RetroLayeredTexture} item: the sprite (item atlas index) drawn for it.
 */
public record RetroTextureLayer(int spriteId) {
}
