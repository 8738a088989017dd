package com.bralavex.retroapi.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_8;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Saves a {@link RetroComponentHolder}'s components under the sub-tag {@code "retroapi:components"}
 * (one entry per type, keyed by the type's id), and keeps the registered types so a load can
 * find them again.
 */
public final class ComponentNbt {
    private ComponentNbt() {
    }

    public static final String KEY = "retroapi:components";

    private static final Map<NamespacedIdentifier, RetroComponentType<?>> TYPES = new LinkedHashMap<>();

    /**
     * Creates and registers a component type. List, set and map defaults are copied on each
     * request; any other default is shared, so it must not be mutated.
     */
    public static <T> RetroComponentType<T> register(NamespacedIdentifier id, T defaultValue,
                                                     RetroComponentType.Serializer<T> serializer) {
        return add(new RetroComponentType<>(id, defaultValue, serializer));
    }

    /** As {@link #register}, with a supplier that makes a fresh default on each request. */
    public static <T> RetroComponentType<T> registerSupplied(NamespacedIdentifier id, Supplier<T> defaultSupplier,
                                                             RetroComponentType.Serializer<T> serializer) {
        return add(new RetroComponentType<>(id, defaultSupplier, serializer));
    }

    private static <T> RetroComponentType<T> add(RetroComponentType<T> type) {
        // Registering the same id again replaces the earlier type for reading.
        TYPES.put(type.getId(), type);
        return type;
    }

    /** Writes nothing when the holder has no components. */
    public static void write(RetroComponentHolder holder, class_8 nbt) {
        Map<RetroComponentType<?>, Object> components = holder.retroapi$components();
        if (components.isEmpty()) return;
        class_8 sub = new class_8();
        for (Map.Entry<RetroComponentType<?>, Object> entry : components.entrySet()) {
            writeOne(sub, entry.getKey(), entry.getValue());
        }
        nbt.method_1018(KEY, sub);
    }

    @SuppressWarnings("unchecked")
    private static <T> void writeOne(class_8 sub, RetroComponentType<T> type, Object value) {
        type.getSerializer().write(sub, type.getId().toString(), (T) value);
    }

    /**
     * Puts every registered type found in the sub-tag into the holder; entries of unknown ids are
     * skipped, and a missing sub-tag leaves the holder unchanged.
     */
    public static void read(RetroComponentHolder holder, class_8 nbt) {
        if (!nbt.method_1023(KEY)) return;
        class_8 sub = nbt.method_1033(KEY);
        for (RetroComponentType<?> type : TYPES.values()) {
            String key = type.getId().toString();
            if (sub.method_1023(key)) {
                holder.retroapi$components().put(type, type.getSerializer().read(sub, key));
            }
        }
    }
}
