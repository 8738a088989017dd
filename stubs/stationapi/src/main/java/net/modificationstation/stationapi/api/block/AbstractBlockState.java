// Stands in for StationAPI's net.modificationstation.stationapi.api.block.AbstractBlockState.
package net.modificationstation.stationapi.api.block;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_339;
import net.minecraft.class_54;

/**
 * A block in one of its states.
 */
public abstract class AbstractBlockState {
    private final class_17 block;

    protected AbstractBlockState(class_17 block) {
        this.block = block;
    }

    public class_17 getBlock() {
        return block;
    }

    /** The share of the block a player breaks each tick: the block's own delta for that player. */
    public float calcBlockBreakingDelta(class_54 player, class_14 world, class_339 pos) {
        return block.method_1582(player);
    }
}
