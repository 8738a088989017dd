package com.bralavex.retroapi.sound.api;

import com.bralavex.retroapi.sound.impl.SoundAutoLoader;

import java.net.URL;

/**
 * Registration of the sounds a mod ships.
 */
public final class RetroSounds {
    private RetroSounds() {
    }

    /** The game's three sound pools. */
    public enum Kind {
        SOUND, STREAMING, MUSIC
    }

    /**
     * Adds a sound to the pool of its kind when the game's sound system starts, or at once when it
     * has already started. {@code name} as in {@link CustomSoundMap#retroapi$addSound}.
     */
    public static void register(Kind kind, String name, URL url) {
        SoundAutoLoader.register(kind, name, url);
    }
}
