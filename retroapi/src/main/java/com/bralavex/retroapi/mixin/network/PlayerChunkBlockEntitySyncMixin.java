package com.bralavex.retroapi.mixin.network;

import com.bralavex.retroapi.register.blockentity.BlockEntitySyncServer;
import com.bralavex.retroapi.register.blockentity.RetroSyncedBlockEntity;

import net.minecraft.class_55;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pushes a {@link RetroSyncedBlockEntity}'s data to a single
 * player. Separate from {@link ChunkMapBlockEntitySyncMixin},
 * which sends to all players tracking the chunk.
 *
 * Hooks {@code class_69.method_312(class_55)} at HEAD, adding
 * our payload without affecting vanilla.
 */
@Mixin(class_69.class)
public class PlayerChunkBlockEntitySyncMixin {

    /**
     * HEAD without cancelling, so vanilla's method_312 still runs after this.
     */
    @Inject(method = "method_312", at = @At("HEAD"))
    private void retroapi$syncBlockEntity(class_55 blockEntity, CallbackInfo ci) {
        if (!(blockEntity instanceof RetroSyncedBlockEntity)) return;
        // The cast through Object is needed because the mixin class is not a class_69 at compile
        // time. At runtime this is the player.
        BlockEntitySyncServer.sendTo((class_69) (Object) this, blockEntity);
    }
}
