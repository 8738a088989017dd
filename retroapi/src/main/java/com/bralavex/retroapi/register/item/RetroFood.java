package com.bralavex.retroapi.register.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;

/**
 * Central food registry — call {@link #register} for any item you want to be
 * edible, then use {@link #isFood}/{@link #eat}.
 */
public final class RetroFood {

    private RetroFood() {}

    @FunctionalInterface
    public interface OnEaten {
        void onEaten(class_31 stack, class_18 world, class_54 player);
    }

    private record Props(int health, boolean meat, OnEaten onEaten) {}

    private static final Map<class_124, Props> FOODS = new HashMap<>();

    public static void register(class_124 item, int health, boolean meat, OnEaten onEaten) {
        // Registering the same item again replaces its earlier properties.
        FOODS.put(item, new Props(health, meat, onEaten));
    }

    public static boolean isFood(class_124 item) {
        return FOODS.containsKey(item);
    }

    public static boolean isMeat(class_124 item) {
        Props p = FOODS.get(item);
        // Unregistered items are never meat.
        return p != null && p.meat;
    }

    /** Consume one of {@code stack} for {@code player}, healing them by the registered amount. Returns the same {@code stack}; unregistered items are left untouched. */
    public static class_31 eat(class_31 stack, class_18 world, class_54 player) {
        Props props = FOODS.get(stack.method_694());
        if (props == null) return stack;
        // The count drops before healing and the callback, so onEaten sees the reduced stack. The
        // same stack is returned even when the count reaches zero.
        stack.field_751--;
        player.method_939(props.health);
        // onEaten may be null.
        if (props.onEaten != null) props.onEaten.onEaten(stack, world, player);
        return stack;
    }
}
