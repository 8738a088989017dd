/*
 * Checks that blocks with custom render types, overlay layers or block models are drawn by the
 * renderer, both in the world and as inventory items, by reading back the vertices collected in
 * the shared tessellator TESS. World tests place a block in WORLD with drawAt, which resets TESS
 * before drawing. faces() then averages each quad's UVs to recover a sprite index. The TOP type
 * stores its context in seen so tests can inspect the state and world it was given. TESS, WORLD
 * and seen are static and shared, so each assertion reads them straight after its own draw call.
 */
package com.bralavex.retroapi.drawing;

import com.bralavex.retroapi.client.model.BlockstateLoader;
import com.bralavex.retroapi.client.render.RetroBlockColors;
import com.bralavex.retroapi.mixin.client.BlockRenderManagerAccessor;
import com.bralavex.retroapi.register.block.RetroBlockAccess;
import com.bralavex.retroapi.register.block.RetroBlockLayer;
import com.bralavex.retroapi.register.block.RetroBlockLayerDraw;
import com.bralavex.retroapi.register.rendertype.BlockRenderContext;
import com.bralavex.retroapi.register.rendertype.RenderType;
import com.bralavex.retroapi.register.rendertype.RetroBlockRendererAccess;
import com.bralavex.retroapi.state.RetroBlockState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_52;
import net.minecraft.class_67;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import static org.junit.jupiter.api.Assertions.*;

/** Blocks drawn through the game's block renderer, in the world and in the inventory. */
class BlockDrawingTest {
    /**
     * Every draw appends vertices here as double arrays; faces() reads indices 3 and 4 of each as
     * u and v.
     */
    static final class_67 TESS = class_67.field_2054;
    /**
     * Built with null arguments. Tests draw at x 1 to 7, all in chunk column 0, each at its own x
     * so blocks from earlier tests do not share a cell.
     */
    static final class_18 WORLD = new class_18((class_52) null, null);
    /**
     * Overwritten by TOP's renderer on every call, so it holds the context of the most recent TOP
     * draw only.
     */
    static BlockRenderContext seen;

    /** Draws its top face only, with the block's own texture. */
    static final int TOP = RenderType.register(ctx -> {
        seen = ctx;
        // Side 1 goes to method_1627 and the resulting texture to method_55, so exactly one face
        // is emitted. Returning true reports the block as drawn.
        ctx.renderer().method_55(ctx.block(), ctx.x(), ctx.y(), ctx.z(), ctx.block().method_1627(1, ctx.state().meta()));
        return true;
    });
    /**
     * This renderer never draws and is registered with a second argument of true. The first test
     * expects class_13.method_42 to be false for this type but true for TOP, which is registered
     * without that argument.
     */
    static final int FLAT = RenderType.register(ctx -> false, true);

    /**
     * Render type and overlay sprites are fixed at construction. getOverlayLayers ignores the
     * state and position and returns the same list every time, and hasOverlayLayers is true once
     * any sprite was passed.
     */
    static class Block extends class_17 implements RetroBlockAccess {
        final int type;
        final List<RetroBlockLayer> layers = new ArrayList<>();

        Block(int id, int type, int texture, int... layerSprites) {
            super(id);
            this.type = type;
            // faces() reports this value as the base sprite, for example 6 in most tests.
            field_1914 = texture;
            // Layers keep the order of the arguments, and the tests expect overlay faces to follow
            // the base in that same order.
            for (int sprite : layerSprites) layers.add(new RetroBlockLayer(sprite));
        }

        @Override public int method_1621() { return type; }
        @Override public boolean hasOverlayLayers() { return !layers.isEmpty(); }
        @Override public List<RetroBlockLayer> getOverlayLayers(RetroBlockState state, class_14 world, int x, int y, int z) { return layers; }
    }

    /** Places the block at (x, 64, 0), draws it there and returns whether anything was drawn. */
    static boolean drawAt(class_13 renderer, class_17 block, int x, int meta) {
        // x >> 4 selects the chunk column and x & 15 the local x. For example, x 3 gives chunk 0
        // and local 3. The block's id and meta are written at y 64, z 0.
        WORLD.method_214(x >> 4, 0).method_861(x & 15, 64, 0, block.field_1915, meta);
        // Resetting before the draw lets faces() see only this block's quads, which the exact-list
        // assertions rely on.
        TESS.method_1695();
        // This returns false for a custom type with no renderer (type 999), and tests assert this
        // result directly.
        return renderer.method_57(block, x, 64, 0);
    }

    /** The sprite of each drawn face (four vertices around a full tile). */
    static List<Integer> faces() {
        List<Integer> sprites = new ArrayList<>();
        for (int i = 0; i < TESS.vertices.size(); i += 4) {
            double u = 0, v = 0;
            // Each coordinate is divided by 4 as it is added, so the sums are the quad's mean UV.
            for (int j = i; j < i + 4; j++) { u += TESS.vertices.get(j)[3] / 4; v += TESS.vertices.get(j)[4] / 4; }
            // The int cast truncates. UVs here are non-negative, so this acts as a floor.
            sprites.add((int) (u * 16) + 16 * (int) (v * 16));
        }
        return sprites;
    }

    /** Six faces per sprite. */
    static List<Integer> cubes(int... sprites) {
        List<Integer> out = new ArrayList<>();
        for (int s : sprites) out.addAll(Arrays.asList(s, s, s, s, s, s));
        return out;
    }

    @Test
    void customTypeDrawnByItsRendererAloneAndAsItem() {
        Block block = new Block(200, TOP, 6);
        // Meta 2 is stored in the world, so the check on seen proves the context reads the placed
        // state rather than a default.
        assertTrue(drawAt(new class_13(WORLD), block, 1, 2));
        assertEquals(List.of(6), faces());
        assertEquals(2, seen.state().meta());
        assertSame(WORLD, seen.world());

        // This renderer has no world, and the item path draws with meta 0.
        new class_13().method_48(block, 0, 1.0F);
        assertEquals(List.of(6), faces());
        assertTrue(TESS.vertices.stream().allMatch(v -> v[0] == 1.0), "the last face drawn on its own is +x");
        // TOP was registered without the extra flag, unlike FLAT.
        assertTrue(class_13.method_42(TOP));
        assertFalse(class_13.method_42(FLAT));
    }

    @Test
    void rendererUsesTheAccessThroughItsContext() {
        class_13 renderer = new class_13(WORLD);
        // Every override is set through the context's access before method_55 runs. The texture
        // argument 0 is then replaced by the override 7, as faces() shows.
        int type = RenderType.register(ctx -> {
            RetroBlockRendererAccess access = ctx.access();
            access.retroapi$setTextureOverride(7);
            access.retroapi$setFlipTexture(true);
            access.retroapi$setFaceRotation(5, 5);
            access.retroapi$setFaceRotation(0, -1);
            access.retroapi$setSkipFaceCulling(true);
            // The test expects 0.4F in field_56 afterwards, which equals 0.5 × 0.8, the first and
            // last arguments.
            access.retroapi$setupSmoothFace(0.5F, 1.0F, 1.0F, 1.0F, 0.8F);
            ctx.renderer().method_55(ctx.block(), ctx.x(), ctx.y(), ctx.z(), 0);
            return true;
        });
        assertTrue(drawAt(renderer, new Block(201, type, 6), 2, 0));
        assertEquals(List.of(7), faces());
        // The override is still set after the draw; this renderer does not clear it.
        assertEquals(7, ((BlockRenderManagerAccessor) renderer).retroapi$getTextureOverride());
        assertTrue(renderer.field_84 && renderer.field_85);
        assertEquals(1, renderer.field_86);
        assertEquals(3, renderer.field_91);
        assertEquals(0.4F, (float) smooth(renderer, "field_56"), 1e-6F);
        ((RetroBlockRendererAccess) renderer).retroapi$cleanupSmoothFace();
        assertEquals(false, smooth(renderer, "field_92"));
    }

    /**
     * Reads a private field of class_13 by reflection. A missing field or denied access becomes an
     * AssertionError, so the test fails rather than passing on a checked exception.
     */
    static Object smooth(class_13 renderer, String field) {
        try {
            var f = class_13.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(renderer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void overlayLayersDrawnAfterTheBaseInWorldAndInventory() {
        // Base texture 6 with one overlay sprite, 5.
        Block block = new Block(202, TOP, 6, 5);
        assertTrue(drawAt(new class_13(WORLD), block, 3, 0));
        // In the world, the overlay face is drawn after the base face.
        assertEquals(List.of(6, 5), faces());

        new class_13().method_48(block, 0, 1.0F);
        // Only the overlay is left in TESS after the item draw, so it is the last face drawn
        // there.
        assertEquals(List.of(5), faces());
    }

    @Test
    void modelDrawnInInventoryWithTintedFace() {
        // Type 1000 has no RenderType renderer. The block is instead given a model under
        // test_drawing:lamp.
        class_17 block = new Block(203, 1000, 6);
        BlockstateLoader.register(block, NamespacedIdentifier.from("test_drawing", "lamp"));
        List<String> asked = new ArrayList<>();
        // Records the meta, world and tint index of every colour query.
        RetroBlockColors.register(block, (state, world, x, y, z, tint) -> {
            asked.add(state.meta() + " " + world + " " + tint);
            return 0x00FF00;
        });
        new class_13().method_48(block, 0, 1.0F);
        assertEquals(List.of(3), faces());
        assertTrue(TESS.vertices.stream().allMatch(v -> v[1] == 0.5), "the up face of the half-high box");
        // Exactly one query happens, with meta 0, no world (as in the inventory) and tint index 0.
        assertEquals(List.of("0 null 0"), asked);
        assertArrayEquals(new float[] {1.0F, 1.0F, 1.0F, 1.0F}, GL11.lastColor);
        assertEquals(1.0, block.field_1924);
    }

    @Test
    void everyBlockAnswersTheOverlayPairAndDroppedItemScale() {
        // A plain class_17 can be cast to RetroBlockAccess, so every block answers these calls.
        RetroBlockAccess plain = (RetroBlockAccess) new class_17(204);
        assertFalse(plain.hasOverlayLayers());
        // Null state and world are accepted and give an empty list.
        assertTrue(plain.getOverlayLayers(null, null, 0, 0, 0).isEmpty());
        // The scale is 0 until it is set.
        assertEquals(0.0F, plain.getDroppedItemScale());
        plain.setDroppedItemScale(1.5F);
        assertEquals(1.5F, plain.getDroppedItemScale());
    }

    @Test
    void customTypeWithoutRendererAndVanillaTypesKeepTheVanillaPath() {
        // Type 999 is custom but has no registered renderer, so nothing is drawn and the call
        // returns false.
        assertFalse(drawAt(new class_13(WORLD), new Block(205, 999, 6), 4, 0));
        assertEquals(List.of(), faces());
        // Type 0 follows the game's own path and draws a full cube of the block's texture.
        assertTrue(drawAt(new class_13(WORLD), new Block(206, 0, 6), 5, 0));
        assertEquals(cubes(6), faces());
        assertFalse(class_13.method_42(RenderType.FIRST_CUSTOM - 1));
        assertTrue(class_13.method_42(0));
    }

    @Test
    void negativeLayerSkippedAndTextureOverrideComesBack() {
        class_13 renderer = new class_13(WORLD);
        // field_83 replaces the base texture 6 with 4, while the layers keep their own sprites.
        renderer.field_83 = 4;
        // The layer sprite -1 is skipped, so only layers 5 and 9 add cubes after the base.
        assertTrue(drawAt(renderer, new Block(207, 0, 6, 5, -1, 9), 6, 0));
        assertEquals(cubes(4, 5, 9), faces());
        assertEquals(4, renderer.field_83);

        // This block throws only while RetroBlockLayerDraw.drawing is set. The base draw therefore
        // succeeds, and the exception comes from the overlay pass.
        Block throwing = new Block(208, 0, 6, 5) {
            @Override public int method_1627(int side, int meta) {
                if (RetroBlockLayerDraw.drawing) throw new IllegalStateException("layer");
                return field_1914;
            }
        };
        assertThrows(IllegalStateException.class, () -> drawAt(renderer, throwing, 7, 0));
        // Even when the layer draw throws, field_83 is restored and the drawing flag is cleared.
        assertEquals(4, renderer.field_83);
        assertFalse(RetroBlockLayerDraw.drawing);
    }
}
