package com.bralavex.retroapi.register.block;

import com.bralavex.retroapi.client.texture.AtlasExpander;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_17;

/**
 * Gives blocks and items their own sprites.
 */
public final class RetroTextures {
    private RetroTextures() {}

    private static final Set<Integer> OWN_ITEM_SPRITES = new HashSet<>();

    /**
     * Adds a terrain sprite from a class path image and returns its tile index. Sprites past the
     * vanilla 256 grow the terrain atlas.
     */
    public static int addTerrainSprite(String path) {
        return AtlasExpander.addTerrainSprite(path);
    }

    /** The block's faces use terrain tile {@code sprite}. */
    public static void setBlockSprite(class_17 block, int sprite) {
        block.field_1914 = sprite;
    }

    /**
     * The item is drawn with item sprite {@code sprite}; the item of a block then shows it instead
     * of the block's texture.
     */
    public static void setItemSprite(class_124 item, int sprite) {
        item.method_458(sprite);
        OWN_ITEM_SPRITES.add(item.field_461);
    }

    public static boolean hasOwnItemSprite(int itemId) {
        return OWN_ITEM_SPRITES.contains(itemId);
    }
}
