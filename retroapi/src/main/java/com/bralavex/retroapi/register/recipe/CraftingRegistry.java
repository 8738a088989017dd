package com.bralavex.retroapi.register.recipe;

import net.minecraft.class_31;

/**
 * Facade over {@link RetroRecipes}.
 */
public final class CraftingRegistry {
    private CraftingRegistry() {}

    /**
     * Register an extra shaped recipe.
     */
    public static void addShapedRecipe(class_31 output, Object... params) {
        // All interpretation of params happens in RetroRecipes.addShaped.
        RetroRecipes.addShaped(output, params);
    }

    /**
     * Register an extra shapeless recipe.
     */
    public static void addShapelessRecipe(class_31 output, Object... ingredients) {
        // Ingredients are forwarded as given to RetroRecipes.addShapeless.
        RetroRecipes.addShapeless(output, ingredients);
    }
}
