package com.bralavex.retroapi.register.block;

import com.bralavex.retroapi.state.RetroBlockState;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_14;

/**
 * What every block answers: {@code RetroBlockAccessMixin} gives every block the dropped-item
 * scale pair, so a block class may implement this interface and override only the overlay pair
 * to declare layers.
 */
public interface RetroBlockAccess {
    /** The scale of the block's dropped item; 0 or less: none declared. */
    default float getDroppedItemScale() {
        return 0.0f;
    }

    default void setDroppedItemScale(float scale) {
    }

    default boolean hasOverlayLayers() {
        return false;
    }

    /** The layers drawn over the block; world is null and x, y, z are 0 in the inventory. */
    default List<RetroBlockLayer> getOverlayLayers(RetroBlockState state, class_14 world, int x, int y, int z) {
        return Collections.emptyList();
    }
}
