// Stands in for Fabric Loader's net.fabricmc.api.ClientModInitializer.
package net.fabricmc.api;

/**
 * The "client" entrypoint.
 */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
