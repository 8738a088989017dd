package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.register.blockentity.BlockEntitySyncServer;
import com.bralavex.retroapi.register.blockentity.RetroSyncedBlockEntity;

import java.util.List;

import net.minecraft.class_55;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pushes a {@link RetroSyncedBlockEntity}'s data to the players
 * tracking its chunk.
 *
 * Hooks the chunk-map entry's {@code method_1756(class_55)} at
 * HEAD without cancelling, so the retroapi payload is just added
 * on top of whatever vanilla sends. The entry's {@code field_2137}
 * list holds the tracking players; we forward to each one.
 *
 * The handler is no-op for non-{@link RetroSyncedBlockEntity}
 * instances, so unregistered block entities cost only an
 * instanceof check per update.
 */
@Mixin(targets = "net.minecraft.class_167$class_514")
public class ChunkMapBlockEntitySyncMixin {

    @Shadow private List field_2137;

    /**
     * Runs at HEAD, so this payload is sent before vanilla's own handling in method_1756, which
     * still runs.
     */
    @Inject(method = "method_1756", at = @At("HEAD"))
    private void retroapi$syncBlockEntity(class_55 blockEntity, CallbackInfo ci) {
        if (!(blockEntity instanceof RetroSyncedBlockEntity)) return;
        // field_2137 is passed as it stands, so its current contents decide who is targeted.
        BlockEntitySyncServer.sendToAll(field_2137, blockEntity);
    }
}
