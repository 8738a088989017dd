package com.bralavex.retroapi.component;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_202;
import net.minecraft.class_31;
import net.minecraft.class_8;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Type descriptor for a retro component: its id, default value and NBT serializer.
 *
 * <p>List, set and map defaults are copied each time the default is requested.
 */
public final class RetroComponentType<T> {

    private final NamespacedIdentifier id;
    private final Supplier<T> defaultSupplier;
    private final Serializer<T> serializer;

    RetroComponentType(NamespacedIdentifier id, T defaultValue, Serializer<T> serializer) {
        this(id, defaultSupplierFor(defaultValue), serializer);
    }

    /**
     * The supplier runs on every getDefault call, so it should return a fresh value whenever T is
     * mutable.
     */
    RetroComponentType(NamespacedIdentifier id, Supplier<T> defaultSupplier, Serializer<T> serializer) {
        this.id = id;
        this.defaultSupplier = defaultSupplier;
        this.serializer = serializer;
    }

    /**
     * Only List, Set and Map defaults are copied, and the copies are shallow, so elements stay
     * shared. Copies keep the source's iteration order but become ArrayList, LinkedHashSet or
     * LinkedHashMap, so a TreeSet default comes back as a LinkedHashSet. Any other value is handed
     * out as the same instance each time, so it must not be mutated.
     */
    @SuppressWarnings("unchecked")
    private static <T> Supplier<T> defaultSupplierFor(T value) {
        if (value instanceof List<?> list) {
            return () -> (T) new ArrayList<>(list);
        }
        if (value instanceof Set<?> set) {
            return () -> (T) new LinkedHashSet<>(set);
        }
        if (value instanceof Map<?, ?> map) {
            return () -> (T) new LinkedHashMap<>(map);
        }
        return () -> value;
    }

    public NamespacedIdentifier getId() {
        return id;
    }

    /**
     * For collection defaults each call returns a new copy, so two results are never the same
     * instance.
     */
    public T getDefault() {
        return defaultSupplier.get();
    }

    public Serializer<T> getSerializer() {
        return serializer;
    }

    @Override
    public String toString() {
        return "RetroComponentType[" + id + "]";
    }

    /**
     * Holds the NBT (de)serialization logic for a component type.
     */
    public interface Serializer<T> {
        void write(class_8 nbt, String key, T value);

        T read(class_8 nbt, String key);
    }

    /** 32-bit integer serializer. */
    public static final Serializer<Integer> INT = new Serializer<Integer>() {
        @Override
        public void write(class_8 nbt, String key, Integer value) {
            nbt.method_1015(key, value);
        }

        @Override
        public Integer read(class_8 nbt, String key) {
            return nbt.method_1027(key);
        }
    };

    /** 32-bit float serializer. */
    public static final Serializer<Float> FLOAT = new Serializer<Float>() {
        @Override
        public void write(class_8 nbt, String key, Float value) {
            nbt.method_1014(key, value);
        }

        @Override
        public Float read(class_8 nbt, String key) {
            return nbt.method_1029(key);
        }
    };

    /** Boolean serializer. */
    public static final Serializer<Boolean> BOOL = new Serializer<Boolean>() {
        @Override
        public void write(class_8 nbt, String key, Boolean value) {
            nbt.method_1021(key, value);
        }

        @Override
        public Boolean read(class_8 nbt, String key) {
            return nbt.method_1035(key);
        }
    };

    /** UTF string serializer. */
    public static final Serializer<String> STRING = new Serializer<String>() {
        @Override
        public void write(class_8 nbt, String key, String value) {
            nbt.method_1019(key, value);
        }

        @Override
        public String read(class_8 nbt, String key) {
            return nbt.method_1031(key);
        }
    };

    /** 64-bit integer serializer. */
    public static final Serializer<Long> LONG = new Serializer<Long>() {
        @Override
        public void write(class_8 nbt, String key, Long value) {
            nbt.method_1016(key, value);
        }

        @Override
        public Long read(class_8 nbt, String key) {
            return nbt.method_1028(key);
        }
    };

    /** 64-bit double serializer. */
    public static final Serializer<Double> DOUBLE = new Serializer<Double>() {
        @Override
        public void write(class_8 nbt, String key, Double value) {
            nbt.method_1013(key, value);
        }

        @Override
        public Double read(class_8 nbt, String key) {
            return nbt.method_1030(key);
        }
    };

    /**
     * Serializer for {@link class_124} (stores its numeric id, or -1 for null).
     */
    public static final Serializer<class_124> ITEM = new Serializer<class_124>() {
        @Override
        public void write(class_8 nbt, String key, class_124 value) {
            // Null is stored as -1. read maps -1 and any id outside field_468 back to null.
            nbt.method_1015(key, value == null ? -1 : value.field_461);
        }

        @Override
        public class_124 read(class_8 nbt, String key) {
            int id = nbt.method_1027(key);
            if (id < 0 || id >= class_124.field_468.length) {
                return null;
            }
            return class_124.field_468[id];
        }
    };

    /** NBT compound serializer. A null value is written as an empty compound. */
    public static final Serializer<class_8> NBT = new Serializer<class_8>() {
        @Override
        public void write(class_8 nbt, String key, class_8 value) {
            // Null does not round-trip: it is stored as an empty compound, not as null.
            nbt.method_1018(key, value == null ? new class_8() : value);
        }

        @Override
        public class_8 read(class_8 nbt, String key) {
            return nbt.method_1033(key);
        }
    };

    /**
     * Serializer for {@link class_31}. Stores {@code id}, {@code count} and
     * {@code damage} under a sub-tag, then delegates the stack's own components
     * to {@link ComponentNbt} so chained / nested components work too.
     */
    public static final Serializer<class_31> ITEM_STACK = new Serializer<class_31>() {
        @Override
        public void write(class_8 nbt, String key, class_31 value) {
            // A null stack writes an empty sub-tag with no "id". read treats a missing "id" as
            // null, so null round-trips.
            class_8 sub = new class_8();
            if (value != null) {
                sub.method_1015("id", value.field_753);
                sub.method_1015("count", value.field_751);
                sub.method_1015("damage", value.method_722());
                // Components share the sub-tag with id, count and damage, so a stack held as a
                // component recurses through ComponentNbt.
                ComponentNbt.write((RetroComponentHolder) value, sub);
            }
            nbt.method_1018(key, sub);
        }

        @Override
        public class_31 read(class_8 nbt, String key) {
            class_8 sub = nbt.method_1033(key);
            if (sub == null || !sub.method_1023("id")) {
                return null;
            }
            class_31 stack = new class_31(sub.method_1027("id"),
                    sub.method_1027("count"), sub.method_1027("damage"));
            ComponentNbt.read((RetroComponentHolder) stack, sub);
            return stack;
        }
    };

    /**
     * Build a compound serializer from a write and read lambda. The writer fills a fresh
     * sub-tag; the reader receives the sub-tag stored under the key.
     */
    public static <T> Serializer<T> compound(BiConsumer<class_8, T> writer,
                                             Function<class_8, T> reader) {
        return new Serializer<T>() {
            @Override
            public void write(class_8 nbt, String key, T value) {
                class_8 sub = new class_8();
                writer.accept(sub, value);
                nbt.method_1018(key, sub);
            }

            @Override
            public T read(class_8 nbt, String key) {
                return reader.apply(nbt.method_1033(key));
            }
        };
    }

    /**
     * Wraps a scalar serializer into a list-of-scalars serializer. Elements are
     * stored as a {@code class_202} under a single key, each wrapped in a sub-tag so
     * the underlying {@code element} serializer can use any key name.
     */
    public static <E> Serializer<List<E>> listOf(Serializer<E> element) {
        return new Serializer<List<E>>() {
            @Override
            public void write(class_8 nbt, String key, List<E> value) {
                // Each element is wrapped in its own compound under "v". For example, [3, 5] with
                // INT becomes two entries, {v:3} and {v:5}. value must not be null.
                class_202 list = new class_202();
                for (E item : value) {
                    class_8 entry = new class_8();
                    element.write(entry, "v", item);
                    list.method_1397(entry);
                }
                nbt.method_1017(key, list);
            }

            @Override
            public List<E> read(class_8 nbt, String key) {
                // A missing list reads as an empty list, so read never returns null.
                List<E> result = new ArrayList<>();
                class_202 list = nbt.method_1034(key);
                if (list != null) {
                    for (int i = 0; i < list.method_1398(); i++) {
                        // The cast relies on every entry being a compound, as write produces.
                        result.add(element.read((class_8) list.method_1396(i), "v"));
                    }
                }
                return result;
            }
        };
    }
}
