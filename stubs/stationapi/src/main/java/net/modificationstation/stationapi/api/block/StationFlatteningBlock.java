// Stands in for StationAPI's net.modificationstation.stationapi.api.block.StationFlatteningBlock.
package net.modificationstation.stationapi.api.block;

import net.minecraft.class_17;

/**
 * What StationAPI adds to every block ({@code class_17} implements it through StationAPI's mixin).
 */
public interface StationFlatteningBlock {
    default BlockState getDefaultState() {
        return new BlockState((class_17) this);
    }
}
