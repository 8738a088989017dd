package com.bralavex.retroapi.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_238;

/**
 * The spawn group of each entity class a {@code RetroBiome} spawns.
 */
public final class RetroSpawnGroups {
    private RetroSpawnGroups() {}

    /**
     * assign replaces any earlier group for the class, and get returns null for classes never
     * assigned.
     */
    private static final Map<Class<?>, class_238> GROUPS = new HashMap<>();

    public static void assign(Class<?> entityClass, class_238 group) {
        GROUPS.put(entityClass, group);
    }

    public static class_238 get(Class<?> entityClass) {
        return GROUPS.get(entityClass);
    }
}
