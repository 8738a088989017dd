package com.bralavex.retroapi.entity;

import com.bralavex.retroapi.mixin.entity.EntityRegistryAccessor;
import com.bralavex.retroapi.registry.RetroRegistry;

import net.minecraft.class_57;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Registration of mod entity classes. The id goes into the game's id maps, so the entity saves
 * and loads like a vanilla one; the server tracks it as its {@link EntityRegistration} says and
 * spawns it on clients through {@link EntitySpawnCodec}.
 */
public final class RetroEntities {
    private RetroEntities() {}

    public static void register(NamespacedIdentifier id, Class<? extends class_57> type, EntityRegistration registration) {
        EntityRegistryAccessor.retroapi$getIdToClass().put(id.toString(), type);
        EntityRegistryAccessor.retroapi$getClassToId().put(type, id.toString());
        RetroRegistry.registerEntity(type, registration);
    }

    /** Whether the entity's class was registered here; subclasses of a registered class are not. */
    public static boolean isRetroEntity(class_57 entity) {
        return entity != null && RetroRegistry.getEntityRegistration(entity.getClass()) != null;
    }
}
