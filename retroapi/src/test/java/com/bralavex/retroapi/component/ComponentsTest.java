/*
 * Checks that the component maps carried by class_31 values survive copying, splitting, pick-up,
 * NBT save and load, and two packet round trips, and that they drive tooltip and sprite drawing.
 * The static types are registered once, when the class loads, before any test runs. stack() builds
 * a class_31 from an item's field_461 with 10 and 3 and puts a LEVEL on it. wire() turns whatever
 * a writer puts on a DataOutputStream into a DataInputStream over the same bytes, so packets and
 * tags are read back from their binary form.
 */
package com.bralavex.retroapi.component;

import com.bralavex.retroapi.mixin.entity.client.ClientNetworkHandlerAccessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.*;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ComponentsTest {
    /**
     * LEVEL's default is 0; MARKS's default List.of(1) is the one listSetAndMapDefaultsComeFresh
     * expects back unchanged after mutating a returned copy.
     */
    static final RetroComponentType<Integer> LEVEL = ComponentNbt.register(id("level"), 0, RetroComponentType.INT);
    static final RetroComponentType<String> NAME = ComponentNbt.register(id("name"), "", RetroComponentType.STRING);
    static final RetroComponentType<List<Integer>> MARKS = ComponentNbt.register(id("marks"), List.of(1), RetroComponentType.listOf(RetroComponentType.INT));
    static final RetroComponentType<class_31> HELD = ComponentNbt.register(id("held"), null, RetroComponentType.ITEM_STACK);
    static final RetroComponentType<class_124> ITEM = ComponentNbt.register(id("item"), null, RetroComponentType.ITEM);
    /**
     * The 5 passed to method_458 is the sprite expected for the plain draw that ends
     * dynamicAndLayeredItemsDrawTheirSprites.
     */
    static final class_124 PLAIN = new class_124(2200) {}.method_458(5);

    static NamespacedIdentifier id(String name) { return NamespacedIdentifier.from("test_components", name); }
    /**
     * Works only where class_31 implements RetroComponentHolder; the tests put into the returned
     * map and later read those values back, so it must be the holder's own map.
     */
    static Map<RetroComponentType<?>, Object> c(class_31 stack) { return ((RetroComponentHolder) stack).retroapi$components(); }

    static class_31 stack(class_124 item, int level) {
        class_31 stack = new class_31(item.field_461, 10, 3);
        c(stack).put(LEVEL, level);
        return stack;
    }

    interface Io { void run(DataOutputStream out) throws Exception; }

    static DataInputStream wire(Io write) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        write.run(new DataOutputStream(bytes));
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    void copySplitAndPickUpCarryComponents() {
        class_31 stack = stack(PLAIN, 5);
        c(stack).put(NAME, "x");
        // method_724 and method_695(4) give two derived values, and method_685 on a class_136
        // gives a third in slot 0; each must carry LEVEL 5 and NAME "x".
        class_31 copy = stack.method_724(), half = stack.method_695(4);
        class_136 inventory = new class_136();
        inventory.method_685(stack);
        for (class_31 s : new class_31[] {copy, half, inventory.field_746[0]}) assertEquals(Map.of(LEVEL, 5, NAME, "x"), c(s));
        // Changing the copy must leave the split half at 5, so derived values may not share one
        // map.
        c(copy).put(LEVEL, 9);
        assertEquals(5, c(half).get(LEVEL));
        // A class_31 that never had components yields an empty map after method_724, not one
        // filled with registered defaults.
        assertTrue(c(new class_31(PLAIN.field_461, 1, 0).method_724()).isEmpty());
    }

    @Test
    void listSetAndMapDefaultsComeFresh() {
        // Registered with null where the other types pass a RetroComponentType, as only their
        // defaults are used here.
        RetroComponentType<Set<String>> tags = ComponentNbt.register(id("tags"), Set.of("a"), null);
        RetroComponentType<Map<String, Integer>> counts = ComponentNbt.register(id("counts"), Map.of("a", 1), null);
        // If getDefault returned the registered immutable value, these calls would throw; instead
        // each call must hand out a new mutable copy that still equals the registered value.
        MARKS.getDefault().add(2);
        tags.getDefault().add("b");
        counts.getDefault().put("b", 2);
        assertEquals(List.of(1), MARKS.getDefault());
        assertEquals(Set.of("a"), tags.getDefault());
        assertEquals(Map.of("a", 1), counts.getDefault());
        // registerSupplied takes a supplier instead of a value, and the default is whatever that
        // supplier builds, here an empty list.
        assertEquals(List.of(), ComponentNbt.registerSupplied(id("fresh"), ArrayList<Integer>::new, null).getDefault());
    }

    @Test
    void savingAndLoadingKeepComponentsAndHeldStacks() throws Exception {
        class_31 stack = stack(PLAIN, 1);
        // HELD holds a second stack with its own LEVEL 7, so saving has to nest one component map
        // inside another.
        c(stack).putAll(Map.of(HELD, stack(PLAIN, 7), MARKS, List.of(3, 5), ITEM, PLAIN, NAME, "n"));
        class_8 nbt = stack.method_706(new class_8());
        assertTrue(nbt.method_1023(ComponentNbt.KEY));
        class_31 loaded = new class_31(0, 0, 0);
        // The tag goes through class_83's binary write and read before method_713 loads it, so the
        // serialized form is tested, not only the in-memory tag.
        loaded.method_713(class_83.method_337(wire(out -> class_83.method_335(nbt, out))));
        // HELD is taken out so the rest compares with Map.of; the nested value is checked field by
        // field below: field_461, 10, 3 and LEVEL 7.
        class_31 held = (class_31) c(loaded).remove(HELD);
        assertEquals(Map.of(LEVEL, 1, MARKS, List.of(3, 5), ITEM, PLAIN, NAME, "n"), c(loaded));
        assertEquals(List.of(PLAIN.field_461, 10, 3, 7), List.of(held.field_753, held.field_751, held.method_722(), c(held).get(LEVEL)));
    }

    @Test
    void savingRules() {
        // A class_31 with no components writes no ComponentNbt.KEY tag at all.
        assertFalse(new class_31(PLAIN.field_461, 1, 0).method_706(new class_8()).method_1023(ComponentNbt.KEY));
        class_31 stack = new class_31(PLAIN.field_461, 1, 0);
        // Keys with null values must still be saved and come back as present keys holding null.
        c(stack).put(HELD, null);
        c(stack).put(ITEM, null);
        class_8 nbt = stack.method_706(new class_8());
        // An id no type was registered under is planted in the saved tag; loading must skip it,
        // leaving only HELD and ITEM.
        nbt.method_1033(ComponentNbt.KEY).method_1015("test_components:unknown", 4);
        class_31 loaded = new class_31(0, 0, 0);
        loaded.method_713(nbt);
        assertEquals(Set.of(HELD, ITEM), c(loaded).keySet());
        assertNull(c(loaded).get(HELD));
        assertNull(c(loaded).get(ITEM));
    }

    @Test
    void inventoryAndItemEntitySpawnPacketsCarryComponents() throws Exception {
        class_236 sent = new class_236();
        // The null in the middle checks that an empty slot and a component-less value both survive
        // method_807 followed by method_806.
        sent.field_870 = new class_31[] {stack(PLAIN, 4), null, new class_31(PLAIN.field_461, 1, 0)};
        class_236 got = new class_236();
        got.method_806(wire(sent::method_807));
        assertEquals(Map.of(LEVEL, 4), c(got.field_870[0]));
        assertNull(got.field_870[1]);
        assertTrue(c(got.field_870[2]).isEmpty());

        class_142 drop = new class_142(new class_73(null, null), 1, 2, 3, stack(PLAIN, 6));
        // Set to 120 so that after method_1439 handles the spawn packet, the client handler can
        // find the entity again through retroapi$getEntity(120).
        drop.field_1591 = 120;
        class_295 spawn = new class_295();
        spawn.method_806(wire(new class_295(drop)::method_807));
        class_219 handler = new class_219(null, new class_454(null, null));
        handler.method_1439(spawn);
        assertEquals(Map.of(LEVEL, 6), c(((class_142) ((ClientNetworkHandlerAccessor) handler).retroapi$getEntity(120)).field_564));
    }

    static class TipItem extends class_124 implements RetroTooltipProvider {
        TipItem() { super(2201); }
        /**
         * The second line is longer than the first, so the box width has to follow the widest
         * added line.
         */
        public void appendTooltip(class_31 stack, List<String> lines) { lines.add("Level " + c(stack).get(LEVEL)); lines.add("a longer second line"); }
    }

    @Test
    void hoveredTooltipShowsLinesUnderTheNameInAGrownBox() {
        List<String> drawn = new ArrayList<>();
        List<int[]> boxes = new ArrayList<>();
        // The stubbed field_156 logs each text as text@y#color, and method_1933 logs its first
        // four ints, so layout is checked without real drawing.
        class_293 screen = new class_293() {
            { field_156 = new class_34() { public void method_1903(String t, int x, int y, int color) { drawn.add(t + "@" + y + "#" + color); } }; }
            protected void method_1933(int x1, int y1, int x2, int y2, int top, int bottom) { boxes.add(new int[] {x1, y1, x2, y2}); }
        };
        class_31[] hovered = {stack(new TipItem(), 2)};
        screen.hoveredSlot = new class_133() { public class_31 method_472() { return hovered[0]; } };
        screen.method_118(100, 100, 0);
        assertEquals(List.of("item.2457@88#-1", "Level 2@98#" + 0xAAAAAA, "a longer second line@108#" + 0xAAAAAA), drawn);
        // The second box recorded in this draw; its expected right edge works out to 235, with 20
        // the length of "a longer second line", and its bottom to 119.
        assertArrayEquals(new int[] {109, 85, 112 + 6 * 20 + 3, 99 + 20}, boxes.get(1));
        hovered[0] = new class_31(PLAIN.field_461, 1, 0);
        drawn.clear();
        screen.method_118(100, 100, 0);
        assertEquals(1, drawn.size());
        // boxes.get(3) is the second box of this draw; without added lines its bottom stays at 99,
        // 20 less than the 119 above.
        assertEquals(99, boxes.get(3)[3]);
    }

    static class LayeredItem extends class_124 implements RetroLayeredTexture {
        LayeredItem() { super(2202); }
        public List<RetroTextureLayer> getTextureLayers(class_31 stack) { return List.of(new RetroTextureLayer(1), new RetroTextureLayer(18)); }
    }

    static class DynamicItem extends class_124 implements RetroDynamicTexture {
        DynamicItem() { super(2203); }
        /**
         * Sprite is 30 plus the stack's LEVEL, so the stack built with level 4 must draw sprite
         * 34.
         */
        public int getDynamicTextureId(class_31 stack) { return 30 + (Integer) c(stack).get(LEVEL); }
    }

    @Test
    void dynamicAndLayeredItemsDrawTheirSprites() {
        class_67 tess = class_67.field_2054;
        class_92 renderer = new class_92();
        tess.method_1695();
        renderer.method_1487(null, null, stack(new DynamicItem(), 4), 0, 0);
        class_31 layered = stack(new LayeredItem(), 0);
        renderer.method_1487(null, null, layered, 0, 0);
        renderer.method_1484(new class_142(null, 0, 0, 0, layered), 0, 0, 0, 0, 0);
        renderer.method_1487(null, null, new class_31(PLAIN.field_461, 1, 0), 0, 0);
        List<Integer> sprites = new ArrayList<>();
        // Reads one vertex in every four, starting at index 3, and turns its entries 3 and 4 back
        // into a sprite number by scaling them by 16 and 256; the expected list is 34 for the
        // dynamic item, 1 and 18 for each of the two layered draws, and 5 for PLAIN.
        for (int i = 3; i < tess.vertices.size(); i += 4) sprites.add((int) Math.round(tess.vertices.get(i)[3] * 16 + tess.vertices.get(i)[4] * 256));
        assertEquals(List.of(34, 1, 18, 1, 18, 5), sprites);
    }
}
