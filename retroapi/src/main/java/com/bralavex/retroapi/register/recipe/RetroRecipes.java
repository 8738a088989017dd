package com.bralavex.retroapi.register.recipe;

import com.bralavex.retroapi.mixin.recipe.CraftingManagerAccessor;
import com.bralavex.retroapi.mixin.recipe.SmeltingManagerAccessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_148;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_44;

/**
 * Adds recipes to the game's crafting and smelting lists, and keeps extra fuel times.
 */
public final class RetroRecipes {
    private RetroRecipes() {}

    private static final Map<Integer, Integer> FUEL_TIMES = new HashMap<>();

    /**
     * Vanilla's parameter form: the pattern rows (as strings or one String[]), then a char and a
     * block, item or stack per key. A block or item matches any damage.
     */
    public static void addShaped(class_31 output, Object... params) {
        List<String> rows = new ArrayList<>();
        int i = 0;
        if (params[i] instanceof String[] array) {
            i++;
            rows.addAll(Arrays.asList(array));
        } else {
            while (params[i] instanceof String row) {
                i++;
                rows.add(row);
            }
        }
        String pattern = String.join("", rows);
        int width = rows.get(0).length();
        int height = rows.size();

        Map<Character, class_31> keys = new HashMap<>();
        for (; i < params.length; i += 2) {
            keys.put((Character) params[i], ingredient(params[i + 1]));
        }

        // Characters without a key, such as spaces, are empty cells.
        class_31[] grid = new class_31[width * height];
        for (int cell = 0; cell < grid.length; cell++) {
            grid[cell] = keys.get(pattern.charAt(cell));
        }
        recipes().retroapi$getRecipes().add(new RetroShapedRecipe(width, height, grid, output));
    }

    public static void addShapeless(class_31 output, Object... ingredients) {
        class_31[] stacks = new class_31[ingredients.length];
        for (int i = 0; i < ingredients.length; i++) {
            stacks[i] = ingredient(ingredients[i]);
        }
        recipes().retroapi$getRecipes().add(new RetroShapelessRecipe(output, stacks));
    }

    /**
     * Smelting {@code inputId} gives {@code output}; an earlier recipe for that id is replaced.
     */
    public static void addSmelting(int inputId, class_31 output) {
        ((SmeltingManagerAccessor) class_44.method_122()).retroapi$getRecipes().put(inputId, output);
    }

    /**
     * Burn time in ticks of the item; 0 or less leaves the vanilla fuel time.
     */
    public static void setFuelTime(int itemId, int ticks) {
        FUEL_TIMES.put(itemId, ticks);
    }

    /** The burn time set for the item, 0 when none. */
    public static int getFuelTime(int itemId) {
        return FUEL_TIMES.getOrDefault(itemId, 0);
    }

    private static CraftingManagerAccessor recipes() {
        return (CraftingManagerAccessor) class_148.method_543();
    }

    // A block or an item becomes a stack of damage -1, which the recipes match against any damage.
    private static class_31 ingredient(Object o) {
        if (o instanceof class_17 block) return new class_31(block.field_1915, 1, -1);
        if (o instanceof class_124 item) return new class_31(item.field_461, 1, -1);
        return (class_31) o;
    }
}
