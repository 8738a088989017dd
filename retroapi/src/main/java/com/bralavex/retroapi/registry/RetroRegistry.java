package com.bralavex.retroapi.registry;

import com.bralavex.retroapi.entity.EntityRegistration;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_17;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * What was registered through the mod: blocks by their identifier, entity classes by their
 * tracking settings.
 */
public final class RetroRegistry {
    private RetroRegistry() {}

    private static final Map<class_17, NamespacedIdentifier> BLOCKS = new IdentityHashMap<>();
    private static final Map<Class<?>, EntityRegistration> ENTITIES = new HashMap<>();

    public static void registerBlock(NamespacedIdentifier id, class_17 block) {
        BLOCKS.put(block, id);
    }

    /** The identifier the block was registered under; null for a block not registered here. */
    public static NamespacedIdentifier getBlockRegistration(class_17 block) {
        return BLOCKS.get(block);
    }

    public static void registerEntity(Class<?> type, EntityRegistration registration) {
        ENTITIES.put(type, registration);
    }

    /** Null for a class not registered here. */
    public static EntityRegistration getEntityRegistration(Class<?> type) {
        return ENTITIES.get(type);
    }
}
