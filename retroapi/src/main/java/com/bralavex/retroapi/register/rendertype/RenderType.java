package com.bralavex.retroapi.register.rendertype;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Render type ids past the game's own (0 to 17). A block whose {@code method_1621} returns a
 * registered id is drawn in the world by that id's {@link CustomBlockRenderer}.
 */
public final class RenderType {
    private RenderType() {}

    /** The first id after the game's own render types. */
    public static final int FIRST_CUSTOM = 18;

    private static final Map<Integer, CustomBlockRenderer> RENDERERS = new HashMap<>();
    private static final Set<Integer> FLAT_ITEMS = new HashSet<>();
    private static int nextId = FIRST_CUSTOM;

    public static int register(CustomBlockRenderer renderer) {
        return register(renderer, false);
    }

    /**
     * Hands out the next free id for the renderer. A flat item is drawn as a flat sprite in the
     * hand and the inventory; otherwise the item is a 3D block.
     */
    public static int register(CustomBlockRenderer renderer, boolean flatItem) {
        int id = nextId++;
        RENDERERS.put(id, renderer);
        if (flatItem) {
            FLAT_ITEMS.add(id);
        }
        return id;
    }

    /** Any id past the game's own is custom, registered or not. */
    public static boolean isCustom(int type) {
        return type >= FIRST_CUSTOM;
    }

    /** Null for a type without a renderer: such blocks keep the vanilla world path. */
    public static CustomBlockRenderer getRenderer(int type) {
        return RENDERERS.get(type);
    }

    public static boolean isFlatItem(int type) {
        return FLAT_ITEMS.contains(type);
    }
}
