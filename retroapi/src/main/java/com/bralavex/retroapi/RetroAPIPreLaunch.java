package com.bralavex.retroapi;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;
import net.minecraft.class_17;

/**
 * Pre-launch entrypoint that forces block static initialization early unless
 * StationAPI is present, in which case that step is left to StationAPI.
 */
public class RetroAPIPreLaunch implements PreLaunchEntrypoint {
    @Override
    public void onPreLaunch() {
        // When StationAPI is loaded, nothing is touched here apart from a debug line, so
        // StationAPI alone drives the early static init.
        if (FabricLoader.getInstance().isModLoaded("stationapi")) {
            RetroAPI.LOGGER.debug("RetroAPI preLaunch: StationAPI present - deferring Block-first static init to StationAPI");
            return;
        }
        // Without StationAPI, this runs at every launch during pre-launch.
        forceBlockFirstStaticInit();
    }

    private static void forceBlockFirstStaticInit() {
        // Touching class_17 runs its static initializer on this thread.
        RetroAPI.LOGGER.debug("RetroAPI preLaunch: forcing Block-first static init ({} block slots)", class_17.field_1937.length);
    }
}
