package com.bralavex.retroapi.mixin.gui;

import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor for {@link class_69}'s screen handler sync-id
 * counter.
 */
@Mixin(class_69.class)
public interface ServerPlayerEntitySyncIdAccessor {
    /**
     * Current screen handler sync-id of this player.
     */
    @Accessor("field_260")
    int retroapi$getScreenHandlerSyncId();

    /**
     * Advances the screen handler sync-id counter.
     */
    @Invoker("method_314")
    void retroapi$incrementScreenHandlerSyncId();
}
