// Stands in for Fabric Loader's net.fabricmc.loader.api.FabricLoader.
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.Host;

/**
 * What a mod may ask of the loader.
 */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return Host.LOADER;
    }

    /** True when a {@code fabric.mod.json} with this id is on the class path. */
    boolean isModLoaded(String id);
}
