package com.bralavex.retroapi.sound.api;

import java.net.URL;

/**
 * A game sound pool (sound, streaming or music) that takes sounds mods ship.
 */
public interface CustomSoundMap {

    /**
     * Adds a sound under its file name, as the game names its own: {@code "mymod/boom1.ogg"}
     * plays as {@code "mymod.boom"} (numbered variants share one id in pools that pick at
     * random), read from {@code url}.
     */
    void retroapi$addSound(String name, URL url);
}
