// Stands in for Fabric Loader's net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint.
package net.fabricmc.loader.api.entrypoint;

/**
 * The "preLaunch" entrypoint: runs before the game's classes load.
 */
@FunctionalInterface
public interface PreLaunchEntrypoint {
    void onPreLaunch();
}
