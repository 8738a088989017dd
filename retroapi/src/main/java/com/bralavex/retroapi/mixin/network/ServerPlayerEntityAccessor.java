package com.bralavex.retroapi.mixin.network;

import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

// Exposes the player's window sync-id and the method that advances it.
@Mixin(class_69.class)
public interface ServerPlayerEntityAccessor {
    // method_314 -- increments the window sync-id.
    @Invoker("method_314")
    void invokeIncrementSyncId();

    // field_260 -- the current window sync-id.
    @Accessor("field_260")
    int getMenuId();
}
