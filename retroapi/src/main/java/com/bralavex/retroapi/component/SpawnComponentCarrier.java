package com.bralavex.retroapi.component;

import net.minecraft.class_8;

/**
 * Opt-in capability for items that <b>spawn entities</b>, supplying components to
 * stamp onto the spawned entity.
 */
public interface SpawnComponentCarrier {

    /**
     * @return the components to stamp onto the spawned entity
     */
    class_8 retroapi$spawnComponents();
}
