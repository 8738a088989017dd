package com.bralavex.retroapi.register.blockentity;

import com.bralavex.retroapi.mixin.register.BlockEntityAccessor;

import net.minecraft.class_55;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Registers block entity classes by their namespaced id so they can be
 * persisted with a stable, unique string id.
 */
public final class RetroBlockEntities {
    private RetroBlockEntities() {}

    public static void register(NamespacedIdentifier id, Class<? extends class_55> type) {
        // Same as the string overload, with the identifier's toString() as the registered id.
        register(id.toString(), type);
    }

    public static void register(String id, Class<? extends class_55> type) {
        BlockEntityAccessor.retroapi$register(type, id);
    }

    /**
     * Push a block entity's synced state to clients. Call after mutating
     * state on the server; does nothing for block entities that are not
     * {@link RetroSyncedBlockEntity}s, have no world, or live on the client.
     */
    public static void sync(class_55 be) {
        // Returns without doing anything unless be is a RetroSyncedBlockEntity whose field_1238 is
        // non-null and whose field_180 is false.
        if (!(be instanceof RetroSyncedBlockEntity) || be.field_1238 == null
                || be.field_1238.field_180) {
            return;
        }
        be.method_947();
        be.field_1238.method_246(be.field_1239, be.field_1240, be.field_1241);
    }
}
