package com.bralavex.retroapi.client.texture;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The terrain atlas grown past the vanilla 256 sprites. Tiles go in blocks of 16x16: block 0 is
 * the vanilla atlas at the top left, so vanilla tile maths stays valid for it, and each further
 * block of 256 tiles fills the next 256-pixel square, row by row.
 */
public final class AtlasExpander {
    private AtlasExpander() {}

    /** Width and height of the terrain atlas in pixels (16 px tiles). */
    public static int terrainAtlasSize = 256;

    // Class path images of the terrain sprites past 256; entry i is tile 256 + i.
    private static final List<String> SPRITES = new ArrayList<>();

    /**
     * Adds a terrain sprite read from the class path image {@code path}; returns its tile index.
     * The atlas doubles while the tiles do not fit.
     */
    public static int addTerrainSprite(String path) {
        SPRITES.add(path);
        int tiles = 256 + SPRITES.size();
        while ((terrainAtlasSize / 16) * (terrainAtlasSize / 16) < tiles) {
            terrainAtlasSize *= 2;
        }
        return tiles - 1;
    }

    public static int tileColumn(int tile) {
        return (tile & 15) + (tile >> 8) % (terrainAtlasSize / 256) * 16;
    }

    public static int tileRow(int tile) {
        return (tile >> 4 & 15) + (tile >> 8) / (terrainAtlasSize / 256) * 16;
    }

    /**
     * The terrain atlas of {@link #terrainAtlasSize}: the vanilla one at the top left and every
     * added sprite in its tile.
     */
    public static BufferedImage build(BufferedImage vanilla) throws IOException {
        BufferedImage atlas = new BufferedImage(terrainAtlasSize, terrainAtlasSize, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = atlas.createGraphics();
        g.drawImage(vanilla, 0, 0, 256, 256, null);
        for (int i = 0; i < SPRITES.size(); i++) {
            BufferedImage sprite;
            try (InputStream in = AtlasExpander.class.getResourceAsStream(SPRITES.get(i))) {
                sprite = ImageIO.read(in);
            }
            int tile = 256 + i;
            g.drawImage(sprite, tileColumn(tile) * 16, tileRow(tile) * 16, 16, 16, null);
        }
        g.dispose();
        return atlas;
    }
}
