/*
 * Shapeless crafting recipe: each non-empty grid slot must claim a distinct matching ingredient,
 * and the match succeeds only when every ingredient has been claimed, so both extra items and
 * missing ingredients fail.
 */
package com.bralavex.retroapi.register.recipe;

import java.util.BitSet;

import net.minecraft.class_159;
import net.minecraft.class_160;
import net.minecraft.class_31;

/**
 * An extra shapeless recipe registered through {@link CraftingRegistry}.
 */
public final class RetroShapelessRecipe implements class_160 {
    private final class_31[] ingredients;
    public final class_31 output;
    // Marks ingredients already matched; reused across calls to avoid per-check allocation.
    private final BitSet claimed;

    public RetroShapelessRecipe(class_31 output, class_31[] ingredients) {
        this.ingredients = ingredients;
        this.output = output;
        this.claimed = new BitSet(ingredients.length);
    }

    public class_31[] getIngredients() {
        return ingredients;
    }

    public boolean method_2072(class_159 craftInv) {
        // Clearing first keeps claims from an earlier check from marking ingredients as already
        // used.
        claimed.clear();
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                class_31 itemToTest = craftInv.method_974(x, y);
                if (itemToTest == null) continue;
                boolean found = false;
                // Takes the first unclaimed matching ingredient, with no backtracking.
                for (int i = 0; i < ingredients.length; i++) {
                    if (claimed.get(i)) continue;
                    class_31 ingredient = ingredients[i];
                    if (ingredient == null) continue;
                    // A damage of -1 matches any damage value
                    boolean wildcard = ingredient.method_722() == -1;
                    // Same temporary wildcard damage trick as the shaped recipe: the damage is
                    // restored to -1 after the comparison.
                    if (wildcard) ingredient.method_710(itemToTest.method_722());
                    boolean matched = ingredient.method_702(itemToTest);
                    if (wildcard) ingredient.method_710(-1);
                    if (matched) {
                        claimed.set(i);
                        found = true;
                        break;
                    }
                }
                // A slot whose item matches no unclaimed ingredient rejects the recipe
                // immediately.
                if (!found) return false;
            }
        }
        // With ingredients [A, B] and only A in the grid, bit 1 stays clear, so nextClearBit(0)
        // returns 1, and 1 < 2 gives false.
        return claimed.nextClearBit(0) >= ingredients.length;
    }

    public class_31 method_2074(class_159 craftInv) {
        return output.method_724();
    }

    @Override
    public int method_2071() {
        return ingredients.length;
    }

    @Override
    public class_31 method_2073() {
        return output.method_724();
    }
}
