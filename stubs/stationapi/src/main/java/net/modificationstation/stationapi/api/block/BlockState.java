// Stands in for StationAPI's net.modificationstation.stationapi.api.block.BlockState.
package net.modificationstation.stationapi.api.block;

import net.minecraft.class_17;

public class BlockState extends AbstractBlockState {
    public BlockState(class_17 block) {
        super(block);
    }
}
