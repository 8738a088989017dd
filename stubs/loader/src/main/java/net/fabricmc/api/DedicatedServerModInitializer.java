// Stands in for Fabric Loader's net.fabricmc.api.DedicatedServerModInitializer.
package net.fabricmc.api;

/**
 * The "server" entrypoint.
 */
@FunctionalInterface
public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
