// Stands in for StationAPI's net.modificationstation.stationapi.impl.world.CaveGenBaseImpl.
package net.modificationstation.stationapi.impl.world;

import net.minecraft.class_18;

/**
 * What StationAPI adds to the carver {@code class_105}: the world it carves for.
 */
public interface CaveGenBaseImpl {
    void stationapi_setWorld(class_18 world);
}
