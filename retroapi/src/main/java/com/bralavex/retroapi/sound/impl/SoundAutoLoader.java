package com.bralavex.retroapi.sound.impl;

import com.bralavex.retroapi.sound.api.CustomSoundMap;
import com.bralavex.retroapi.sound.api.RetroSounds;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every sound mods registered and puts them into the game's pools.
 */
public final class SoundAutoLoader {
    private SoundAutoLoader() {
    }

    private record Entry(RetroSounds.Kind kind, String name, URL url) {}

    private static final List<Entry> SOUNDS = new ArrayList<>();

    public static void register(RetroSounds.Kind kind, String name, URL url) {
        SOUNDS.add(new Entry(kind, name, url));
        // Once the sound system has started, loadAll has already run: add it at once.
        CustomSoundMap channel = SoundChannelAccess.get(kind);
        if (channel != null) {
            channel.retroapi$addSound(name, url);
        }
    }

    public static void loadAll(CustomSoundMap sound, CustomSoundMap streaming, CustomSoundMap music) {
        CustomSoundMap[] channels = {sound, streaming, music};
        for (Entry entry : SOUNDS) {
            channels[entry.kind().ordinal()].retroapi$addSound(entry.name(), entry.url());
        }
    }
}
