/*
 * Checks that items, food, armour, crafting and smelting recipes, fuel times and sprites
 * registered through the library work inside the game's own classes. The static block registers a
 * shaped and a shapeless recipe whose results differ only in damage (0 and 1), so craft() results
 * show which recipe matched. craft() fills a 3x3 grid in row order and asks the game's crafting
 * lookup for the result. The sprite test enlarges the static terrain atlas and resets
 * AtlasExpander.terrainAtlasSize to 256 in a finally block, so tests that run later see the normal
 * size.
 */
package com.bralavex.retroapi.items;

import com.bralavex.retroapi.client.texture.AtlasExpander;
import com.bralavex.retroapi.mixin.recipe.FurnaceFuelAccessor;
import com.bralavex.retroapi.register.block.RetroTextures;
import com.bralavex.retroapi.register.item.RetroArmor;
import com.bralavex.retroapi.register.item.RetroFood;
import com.bralavex.retroapi.register.item.RetroItemAccess;
import com.bralavex.retroapi.register.recipe.CraftingRegistry;
import com.bralavex.retroapi.register.recipe.RetroRecipes;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Items, food, armour, recipes, fuel, sprites and the larger terrain atlas. */
class ItemsTest {
    static final class_18 WORLD = new class_18((class_52) null, null);
    static final class_17 PLANK = new class_17(40);
    static final class_124 STICK = item(2100), OUT = item(2101), APPLE = item(2102), ROCK = item(2103);

    static {
        // Plank in the left column of two rows, with a stick to the right of the top plank. The
        // result has damage 0.
        CraftingRegistry.addShapedRecipe(s(OUT, 0), "AB", "A ", 'A', PLANK, 'B', STICK);
        // Order-free: one ROCK and a STICK with damage 2. The result has damage 1.
        CraftingRegistry.addShapelessRecipe(s(OUT, 1), ROCK, s(STICK, 2));
    }

    static class_124 item(int id) { return new class_124(id) {}; }
    /**
     * Blocks contribute field_1915 and items field_461. The stack always has a count of 1.
     */
    static class_31 s(Object o, int damage) { return new class_31(o instanceof class_17 b ? b.field_1915 : ((class_124) o).field_461, 1, damage); }

    /**
     * Cell i goes to row i / 3, column i % 3, and cells beyond the arguments stay empty. For
     * example, craft(a, b, null, c) puts c at the start of the second row.
     */
    static class_31 craft(class_31... cells) {
        class_159 grid = new class_159(3, 3);
        for (int i = 0; i < cells.length; i++) grid.method_950(i, cells[i]);
        return class_148.method_543().method_544(grid);
    }

    /**
     * Captures the texture path that method_344 passes to method_2026 instead of binding it. draw
     * returns the last path captured.
     */
    static class Armour extends class_86 {
        String bound;
        protected void method_2026(String texture) { bound = texture; }
        String draw(class_54 player, int pass) { method_344(player, pass, 0); return bound; }
    }

    @Test
    void armourGetsFreeIdsAndItsOwnTexture() {
        // Two armour pieces with different slots get different free ids, and each is placed in
        // class_124.field_468.
        RetroArmor legs = new RetroArmor(0, 2, "/armor/test_items"), helmet = new RetroArmor(0, 0, "/armor/test_items");
        assertNotEquals(legs.field_461, helmet.field_461);
        assertSame(legs, class_124.field_468[legs.field_461]);
        assertTrue(RetroItemAccess.isAllocated(legs.field_461));
        class_69 player = new class_69(null, WORLD, "p");
        class_31[] armour = player.field_519.field_747;
        armour[1] = s(legs, 0);
        armour[3] = s(helmet, 0);
        armour[2] = s(STICK, 0);
        Armour renderer = new Armour();
        // Pass n reads armour[3 - n]: pass 2 finds the legs, pass 0 the helmet, and pass 1 the
        // stick, for which the game's own path is expected.
        assertEquals("/armor/test_items_2.png", renderer.draw(player, 2));
        assertEquals("/armor/test_items_1.png", renderer.draw(player, 0));
        assertEquals("/armor/cloth_1.png", renderer.draw(player, 1));
    }

    @Test
    void foodHealsTakesOneAndCallsBack() {
        List<class_31> eaten = new ArrayList<>();
        RetroFood.register(APPLE, 4, true, (stack, world, player) -> eaten.add(stack));
        class_69 player = new class_69(null, WORLD, "p");
        class_31 apple = s(APPLE, 0), rock = s(ROCK, 0);
        // With a count of 2, eating leaves 1 and returns the same stack object.
        apple.field_751 = 2;
        assertSame(apple, RetroFood.eat(apple, WORLD, player));
        // ROCK is not food, so the stack comes back unchanged with its count of 1. Healing comes
        // only from the apple's 4.
        assertSame(rock, RetroFood.eat(rock, WORLD, player));
        assertEquals(List.of(1, 1, 4), List.of(apple.field_751, rock.field_751, player.healed));
        assertEquals(List.of(apple), eaten);
        assertTrue(RetroFood.isFood(APPLE) && RetroFood.isMeat(APPLE));
        assertFalse(RetroFood.isFood(ROCK) || RetroFood.isMeat(ROCK));
    }

    @Test
    void recipesReachTheGamesCrafting() {
        // Cells 0, 1 and 3 form the shaped pattern. method_722 returns 0 or 1, telling the two
        // recipes apart.
        assertEquals(0, craft(s(PLANK, 0), s(STICK, 0), null, s(PLANK, 0)).method_722());
        // The shapeless ingredients can sit in any cells, here 2 and 7.
        assertEquals(1, craft(null, null, s(STICK, 2), null, null, null, null, s(ROCK, 7)).method_722());
    }

    @Test
    void shapedAndShapelessMatchOnlyTheirIngredients() {
        // Mirrored, one cell right and down, planks of any damage.
        class_31[] grid = {null, null, null, null, s(STICK, 0), s(PLANK, 3), null, null, s(PLANK, 0)};
        assertNotNull(craft(grid));
        grid[4] = s(PLANK, 0);
        assertNull(craft(grid), "wrong item");
        grid[4] = s(STICK, 0);
        grid[0] = s(STICK, 0);
        assertNull(craft(grid), "extra item");
        // The recipe asks for STICK with damage 2, so damage 1 does not match.
        assertNull(craft(s(ROCK, 0), s(STICK, 1)), "a stack keeps its damage");
        assertNull(craft(s(ROCK, 0)), "missing ingredient");
        assertNull(craft(s(ROCK, 0), s(STICK, 2), s(ROCK, 0)), "extra ingredient");
    }

    @Test
    void furnaceBurnsTheFuelTimeSetAndSmeltsTheRecipeAdded() {
        class_124 coal = item(7);
        // ROCK gets 400, STICK has no fuel time and gives 0, and item 7 is expected to give 1600.
        RetroRecipes.setFuelTime(ROCK.field_461, 400);
        FurnaceFuelAccessor furnace = (FurnaceFuelAccessor) new class_138();
        assertEquals(400, furnace.retroapi$getFuelTime(s(ROCK, 0)));
        assertEquals(1600, furnace.retroapi$getFuelTime(s(coal, 0)));
        assertEquals(0, furnace.retroapi$getFuelTime(s(STICK, 0)));
        RetroRecipes.addSmelting(ROCK.field_461, s(OUT, 5));
        // The smelting result keeps its damage of 5.
        assertEquals(5, class_44.method_122().method_123(ROCK.field_461).method_722());
    }

    @Test
    void ownSpritesAndTheGrownAtlas() {
        class_17 block = new class_17(41);
        // Sprite 37 is column 37 % 16 = 5, so the first item vertex has u 5 × 16 / 256.
        RetroTextures.setBlockSprite(block, 37);
        class_67 tess = class_67.field_2054;
        new class_13().method_48(block, 0, 1.0F);
        assertEquals(5 * 16 / 256.0, tess.vertices.get(0)[3]);
        class_17 big = new class_17(400);
        big.field_1914 = 3;
        class_533 bigItem = new class_533(400 - 256);
        // Block id 400 is above 255, and the item built with 400 - 256 shows the block's texture 3
        // until its own item sprite, 9, is set.
        assertEquals(3, bigItem.method_439(s(bigItem, 0)));
        RetroTextures.setItemSprite(bigItem, 9);
        assertEquals(9, bigItem.method_439(s(bigItem, 0)));

        // Adding a terrain sprite grows the atlas width to 512 pixels.
        int tile = RetroTextures.addTerrainSprite("/assets/test_items/sprite.png");
        try {
            assertEquals(512, AtlasExpander.terrainAtlasSize);
            class_76 textures = new class_76();
            textures.method_1100("/terrain.png");
            BufferedImage atlas = textures.lastImage;
            assertEquals(512, atlas.getWidth());
            assertEquals(0xFF0000FF, atlas.getRGB(0, 0));
            assertEquals(0xFFFF0000, atlas.getRGB(AtlasExpander.tileColumn(tile) * 16 + 8, AtlasExpander.tileRow(tile) * 16 + 8));
            // Full cubes in the world and in the inventory sample their tiles' own pixels.
            class_17 cube = new class_17(42);
            RetroTextures.setBlockSprite(cube, tile);
            tess.method_1695();
            new class_13(WORLD).method_57(cube, 0, 64, 0);
            double[] world = tess.vertices.get(0);
            new class_13().method_48(block, 0, 1.0F);
            double[] inventory = tess.vertices.get(0);
            // Old sprites keep their pixel positions in the larger atlas: sprite 37 is column 5,
            // row 2, so its vertex lies at pixel (80, 48), now divided by 512.
            assertArrayEquals(new double[] {256, 16, 80, 48},
                    new double[] {world[3] * 512, world[4] * 512, inventory[3] * 512, inventory[4] * 512}, 1e-6);
            // The UVs that assumed 256: a partial face, the achievements background, the fire.
            block.field_1920 = 0.25;
            block.field_1923 = 0.75;
            new class_13().method_48(block, 0, 1.0F);
            // With field_1923 at 0.75, vertex 8's u is 80 + 16 × 0.75 - 0.01 = 91.99 pixels over
            // 512.
            assertEquals((5 * 16 + 11.99) / 512, tess.vertices.get(8)[3], 1e-9);
            new class_609() {{ method_1998(0, 0, 0); }};
            assertEquals(16 / 512.0, tess.vertices.get(0)[3], 1e-6);
            new class_579() {{ method_2028(null, 0, 0, 0, 0); }};
            assertEquals(240 / 512.0, tess.vertices.get(tess.vertices.size() - 1)[3], 1e-6);
        } finally {
            // The atlas size is static, so it is restored even when an assertion above fails.
            AtlasExpander.terrainAtlasSize = 256;
        }
    }
}
