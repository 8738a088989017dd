/*
 * Checks that the dropped-item draw scales a block by the dropped-item scale it declared, and any
 * other id by 0.25, by reading the scale the draw last passed to GL11.
 */
package com.bralavex.retroapi.stationapi;

import com.bralavex.retroapi.register.block.RetroBlockAccess;

import net.minecraft.class_17;
import net.minecraft.class_31;
import net.modificationstation.stationapi.impl.client.arsenic.renderer.render.ArsenicItemRenderer;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

/** A dropped block is drawn at the scale it declares, else at StationAPI's own. */
class DroppedItemScaleTest {
    static float[] scaleOf(int id) {
        // Draws a single-item stack of the id through the renderer's vanilla path, with unit scale
        // arguments.
        new ArsenicItemRenderer().renderVanilla(null, 0.0F, 0.0F, 0.0F, 1.0F, new class_31(id, 1, 0), 1.0F, 1.0F, (byte) 1, null);
        return GL11.lastScale;
    }

    @Test
    void declaredScaleOrStationAPIs() {
        ((RetroBlockAccess) new class_17(230)).setDroppedItemScale(0.5F);
        // Block 231 declares no scale, so it shows the default.
        new class_17(231);
        assertArrayEquals(new float[] {0.5F, 0.5F, 0.5F}, scaleOf(230));
        assertArrayEquals(new float[] {0.25F, 0.25F, 0.25F}, scaleOf(231));
        // An id of no block made in this test also falls back to 0.25.
        assertArrayEquals(new float[] {0.25F, 0.25F, 0.25F}, scaleOf(2500 + 256));
    }
}
