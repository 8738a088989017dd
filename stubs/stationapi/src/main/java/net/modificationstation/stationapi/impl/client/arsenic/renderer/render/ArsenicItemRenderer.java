// Stands in for StationAPI's net.modificationstation.stationapi.impl.client.arsenic.renderer.render.ArsenicItemRenderer.
package net.modificationstation.stationapi.impl.client.arsenic.renderer.render;

import net.minecraft.class_142;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.client.texture.SpriteAtlasTexture;

import org.lwjgl.opengl.GL11;

/**
 * StationAPI's item renderer.
 */
public class ArsenicItemRenderer {
    /** Draws a dropped item: a block is scaled to a quarter first. */
    public void renderVanilla(class_142 entity, float tickDelta, float rotation, float bob, float brightness,
                              class_31 stack, float red, float green, byte count, SpriteAtlasTexture atlas) {
        GL11.glScalef(0.25F, 0.25F, 0.25F);
    }
}
