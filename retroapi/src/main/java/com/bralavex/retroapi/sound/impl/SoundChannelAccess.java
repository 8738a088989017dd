package com.bralavex.retroapi.sound.impl;

import com.bralavex.retroapi.sound.api.CustomSoundMap;
import com.bralavex.retroapi.sound.api.RetroSounds;

/**
 * The game's three sound pools, once its sound system has started.
 */
public final class SoundChannelAccess {
    private SoundChannelAccess() {
    }

    private static CustomSoundMap[] channels;

    public static void set(CustomSoundMap sound, CustomSoundMap streaming, CustomSoundMap music) {
        channels = new CustomSoundMap[] {sound, streaming, music};
    }

    /** Null until the sound system has started. */
    public static CustomSoundMap get(RetroSounds.Kind kind) {
        return channels == null ? null : channels[kind.ordinal()];
    }
}
