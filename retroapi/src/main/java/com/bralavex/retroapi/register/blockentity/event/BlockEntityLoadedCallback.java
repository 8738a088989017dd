package com.bralavex.retroapi.register.blockentity.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_55;

/**
 * Fired once for each block entity in a world.
 */
@FunctionalInterface
public interface BlockEntityLoadedCallback {
    Event EVENT = new Event();

    void onBlockEntityLoaded(class_55 blockEntity);

    /** The listeners, called in the order they were registered. */
    final class Event {
        private final List<BlockEntityLoadedCallback> listeners = new CopyOnWriteArrayList<>();
        private final BlockEntityLoadedCallback invoker = blockEntity -> {
            for (BlockEntityLoadedCallback listener : listeners) listener.onBlockEntityLoaded(blockEntity);
        };

        public void register(BlockEntityLoadedCallback listener) {
            listeners.add(listener);
        }

        public BlockEntityLoadedCallback invoker() {
            return invoker;
        }
    }
}
