/*
 * Runs after the sound engine's init method returns and wires its three shadowed channel objects
 * into the mod's sound API: they are cast to CustomSoundMap, published through SoundChannelAccess,
 * then passed to SoundAutoLoader. Each cast throws ClassCastException during init unless that
 * channel object implements CustomSoundMap.
 */
package com.bralavex.retroapi.mixin.client.sound;

import com.bralavex.retroapi.sound.api.CustomSoundMap;
import com.bralavex.retroapi.sound.impl.SoundAutoLoader;
import com.bralavex.retroapi.sound.impl.SoundChannelAccess;

import net.minecraft.class_266;
import net.minecraft.class_322;
import net.minecraft.class_617;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks {@code class_617.method_2012}. After vanilla finishes initializing,
 * the three sound channels are exposed through {@link SoundChannelAccess} and
 * every mod-registered sound is loaded into them.
 */
@Mixin(class_617.class)
public abstract class SoundEngineMixin {
    /**
     * The order of these three fields decides which channel is passed as sound, streaming and
     * music below.
     */
    @Shadow private class_266 field_2668;
    @Shadow private class_266 field_2669;
    @Shadow private class_266 field_2670;

    @Inject(method = "method_2012", at = @At("TAIL"))
    private void retroapi$autoloadSounds(class_322 options, CallbackInfo ci) {
        CustomSoundMap soundCh = (CustomSoundMap) field_2668;
        CustomSoundMap streamingCh = (CustomSoundMap) field_2669;
        CustomSoundMap musicCh = (CustomSoundMap) field_2670;

        // Publishing comes before loading, so lookups through SoundChannelAccess made while
        // loadAll runs already see these channels.
        SoundChannelAccess.set(soundCh, streamingCh, musicCh);
        SoundAutoLoader.loadAll(soundCh, streamingCh, musicCh);
    }
}
