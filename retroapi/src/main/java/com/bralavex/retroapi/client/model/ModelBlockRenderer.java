package com.bralavex.retroapi.client.model;

import com.bralavex.retroapi.client.render.RetroBlockColors;
import com.bralavex.retroapi.state.RetroStates;

import java.util.Map;

import net.minecraft.class_13;
import net.minecraft.class_17;
import net.minecraft.class_67;

import org.lwjgl.opengl.GL11;

/**
 * Draws {@link BlockstateLoader} models through the game's tessellator.
 */
public final class ModelBlockRenderer {
    private ModelBlockRenderer() {}

    /** Draws the faces, with its texture override unset. */
    private static final class_13 FACES = new class_13();

    private static final float[][] NORMALS = {
        {0.0F, -1.0F, 0.0F}, {0.0F, 1.0F, 0.0F}, {0.0F, 0.0F, -1.0F},
        {0.0F, 0.0F, 1.0F}, {-1.0F, 0.0F, 0.0F}, {1.0F, 0.0F, 0.0F}
    };

    /**
     * Draws the model of the block's metadata in the unit cube at the origin, box by box and face
     * by face. A tinted face is coloured by the block's {@link RetroBlockColors} provider, asked
     * with a null world. The block's bounds are back in place afterwards.
     */
    public static void renderInventory(class_17 block, int meta) {
        Map<Integer, BlockstateLoader.Model> table = BlockstateLoader.tableFor(block);
        BlockstateLoader.Model model = table == null ? null : table.get(meta);
        if (model == null) {
            return;
        }
        double[] saved = {block.field_1920, block.field_1921, block.field_1922,
            block.field_1923, block.field_1924, block.field_1925};
        class_67 tess = class_67.field_2054;
        for (BlockstateLoader.Box box : model.boxes()) {
            setBounds(block, box.bounds());
            for (int side = 0; side < 6; side++) {
                BlockstateLoader.Face face = box.faces()[side];
                if (face == null) {
                    continue;
                }
                int sprite = face.sprite() >= 0 ? face.sprite() : block.method_1627(side, meta);
                RetroBlockColors.Provider tint = face.tintIndex() >= 0 ? RetroBlockColors.get(block) : null;
                if (tint != null) {
                    int color = tint.getColor(RetroStates.fromIndex(block, meta), null, 0, 0, 0, face.tintIndex());
                    GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
                }
                tess.method_1695();
                tess.method_1697(NORMALS[side][0], NORMALS[side][1], NORMALS[side][2]);
                drawFace(block, side, sprite);
                tess.method_1685();
                if (tint != null) {
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        }
        setBounds(block, saved);
    }

    private static void setBounds(class_17 block, double[] bounds) {
        block.field_1920 = bounds[0];
        block.field_1921 = bounds[1];
        block.field_1922 = bounds[2];
        block.field_1923 = bounds[3];
        block.field_1924 = bounds[4];
        block.field_1925 = bounds[5];
    }

    /** The game's face draw of each side, as its own inventory render uses them. */
    private static void drawFace(class_17 block, int side, int sprite) {
        switch (side) {
            case 0: FACES.method_46(block, 0.0, 0.0, 0.0, sprite); break;
            case 1: FACES.method_55(block, 0.0, 0.0, 0.0, sprite); break;
            case 2: FACES.method_61(block, 0.0, 0.0, 0.0, sprite); break;
            case 3: FACES.method_65(block, 0.0, 0.0, 0.0, sprite); break;
            case 4: FACES.method_67(block, 0.0, 0.0, 0.0, sprite); break;
            default: FACES.method_69(block, 0.0, 0.0, 0.0, sprite); break;
        }
    }
}
