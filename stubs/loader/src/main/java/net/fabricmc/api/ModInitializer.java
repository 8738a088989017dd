// Stands in for Fabric Loader's net.fabricmc.api.ModInitializer.
package net.fabricmc.api;

/**
 * The "main" entrypoint: runs on both sides.
 */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
