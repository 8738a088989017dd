/*
 * Wraps class_92's GUI item draw (method_1487) and dropped-item draw (method_1484). A stack with
 * layers from LayeredItemDraw.layersOf is drawn once per layer, each pass preceded by
 * LayeredItemDraw.begin, and the whole loop is closed by one LayeredItemDraw.end. Stacks without
 * layers draw once as usual.
 */
package com.bralavex.retroapi.mixin.client.render;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.bralavex.retroapi.client.texture.LayeredItemDraw;
import com.bralavex.retroapi.component.RetroTextureLayer;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_142;
import net.minecraft.class_31;
import net.minecraft.class_34;
import net.minecraft.class_76;
import net.minecraft.class_92;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Layered rendering for {@link com.bralavex.retroapi.component.RetroTextureLayer} items:
 * the vanilla GUI and dropped-item draws run once per layer. Dropped items offset every
 * layer after the first with a polygon offset so the layers don't z-fight.
 */
@Mixin(class_92.class)
@Environment(EnvType.CLIENT)
public class LayeredItemRenderMixin {
    @WrapMethod(method = "method_1487(Lnet/minecraft/class_34;Lnet/minecraft/class_76;Lnet/minecraft/class_31;II)V")
    private void retroapi$layeredGui(class_34 textRenderer, class_76 textureManager, class_31 stack, int x, int y,
                                     Operation<Void> original) {
        List<RetroTextureLayer> layers = LayeredItemDraw.layersOf(stack);
        // Null means no layers: one plain draw with no begin or end. An empty list draws nothing
        // but still reaches end.
        if (layers == null) {
            original.call(textRenderer, textureManager, stack, x, y);
            return;
        }
        try {
            for (RetroTextureLayer layer : layers) {
                LayeredItemDraw.begin(layer);
                original.call(textRenderer, textureManager, stack, x, y);
            }
        } finally {
            // Placed in finally so end runs even if a pass throws, pairing with the begin calls.
            LayeredItemDraw.end();
        }
    }

    @WrapMethod(method = "method_1484(Lnet/minecraft/class_142;DDDFF)V")
    private void retroapi$layeredDropped(class_142 entity, double x, double y, double z, float yaw, float tickDelta,
                                         Operation<Void> original) {
        // The stack comes from the entity's field_564.
        List<RetroTextureLayer> layers = LayeredItemDraw.layersOf(entity.field_564);
        if (layers == null) {
            original.call(entity, x, y, z, yaw, tickDelta);
            return;
        }
        try {
            for (int i = 0; i < layers.size(); i++) {
                LayeredItemDraw.begin(layers.get(i));
                if (i > 0) {
                    GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
                    // Each later layer gets a larger negative units offset, pulling it toward the
                    // viewer: layer 1 uses -3 and layer 2 uses -6, so later layers draw over
                    // earlier ones at equal depth.
                    GL11.glPolygonOffset(0.0F, -3.0F * i);
                }
                original.call(entity, x, y, z, yaw, tickDelta);
                if (i > 0) {
                    GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
                }
            }
        } finally {
            // Resets the offset and disables fill even after an exception, so the GL state does
            // not leak into later draws.
            GL11.glPolygonOffset(0.0F, 0.0F);
            GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
            LayeredItemDraw.end();
        }
    }
}
