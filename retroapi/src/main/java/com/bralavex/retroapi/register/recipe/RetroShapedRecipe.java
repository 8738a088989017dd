/*
 * Shaped crafting recipe matched by sliding a width-by-height pattern over the 3x3 crafting grid.
 * method_2072 tries each offset where the pattern fits and, at each offset, the mirrored and then
 * the unmirrored layout through matches, which checks every grid cell, including those outside the
 * pattern.
 */
package com.bralavex.retroapi.register.recipe;

import net.minecraft.class_159;
import net.minecraft.class_160;
import net.minecraft.class_31;

/**
 * An extra shaped recipe registered through {@link CraftingRegistry#addShapedRecipe}.
 * Tries every offset of the pattern in the 3x3 grid, mirrored and unmirrored.
 */
public final class RetroShapedRecipe implements class_160 {
    public final int width;
    public final int height;
    /**
     * Row-major with width*height entries; a null entry is a cell that must be empty.
     */
    final class_31[] grid;
    public final class_31 output;

    public RetroShapedRecipe(int width, int height, class_31[] grid, class_31 output) {
        this.width = width;
        this.height = height;
        this.grid = grid;
        this.output = output;
    }

    public class_31[] getGrid() {
        return grid;
    }

    public boolean method_2072(class_159 craftInv) {
        // A 2-wide pattern fits at column offsets 0 and 1, and a 3-wide one only at 0.
        for (int cx = 0; cx <= 3 - width; cx++) {
            for (int cy = 0; cy <= 3 - height; cy++) {
                if (matches(craftInv, cx, cy, true)) return true;
                if (matches(craftInv, cx, cy, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(class_159 craftInv, int offX, int offY, boolean mirrored) {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                int dx = x - offX;
                int dy = y - offY;
                class_31 ingredient = null;
                if (dx >= 0 && dy >= 0 && dx < width && dy < height) {
                    // Mirroring flips columns: with width 3, pattern column 0 is read from column
                    // 2.
                    int sx = mirrored ? (width - dx - 1) : dx;
                    ingredient = grid[sx + dy * width];
                }
                class_31 itemToTest = craftInv.method_974(x, y);
                if (itemToTest == null && ingredient == null) continue;
                if (itemToTest == null || ingredient == null) return false;
                // A damage of -1 matches any damage value
                boolean wildcard = ingredient.method_722() == -1;
                // The wildcard damage is copied from the tested stack only for the comparison and
                // set back to -1 afterwards, so the stored pattern keeps matching any damage.
                if (wildcard) ingredient.method_710(itemToTest.method_722());
                boolean ok = ingredient.method_702(itemToTest);
                if (wildcard) ingredient.method_710(-1);
                if (!ok) return false;
            }
        }
        return true;
    }

    public class_31 method_2074(class_159 craftInv) {
        return output.method_724();
    }

    @Override
    public int method_2071() {
        return width * height;
    }

    @Override
    public class_31 method_2073() {
        return output.method_724();
    }
}
