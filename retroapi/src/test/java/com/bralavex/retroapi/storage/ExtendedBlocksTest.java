/*
 * Drives ChunkExtendedBlocks, which each chunk exposes through ExtendedBlocksAccess and which keys
 * ids and metadata by toIndex, through chunk writes, block entities, random ticks, saving, two
 * packet kinds, the break event and item icons. The test blocks 300 to 304 are built once at class
 * load, with their class_17 static array entries set by hand. The save test shares
 * SidecarManager's static world folder and resets it after use, and packets are checked by
 * round-tripping their bytes through transfer().
 */
package com.bralavex.retroapi.storage;

import com.bralavex.retroapi.register.blockentity.RetroBlockEntities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.*;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.bralavex.retroapi.storage.ChunkExtendedBlocks.toIndex;
import static org.junit.jupiter.api.Assertions.*;

/** Blocks of ids 256 and more in the world, in saves, on the wire and as items. */
class ExtendedBlocksTest {
    public static class Box extends class_138 {}

    static final List<int[]> TICKS = new ArrayList<>();
    static final class_17 STONE = new class_17(300);
    static final class_17 OTHER = new class_17(301);
    static final class_17 HOLDER = new class_17(302) {
        // Turns world coordinates into chunk and local ones; the shift floors, so x = -13 gives
        // chunk -1 and local 3.
        public void method_1611(class_18 w, int x, int y, int z) { w.method_214(x >> 4, z >> 4).method_862(x & 15, y, z & 15, new Box()); }
    };
    static final class_17 TICKING = new class_17(303) {
        public void method_1602(class_18 w, int x, int y, int z, Random r) { TICKS.add(new int[] {x, y, z}); }
    };

    static {
        // These arrays are indexed by id; field_1940 is asserted below to hold 32000 entries, so
        // ids above 255 fit.
        class_17.field_1941[300] = 255;
        class_17.field_1940[302] = true;
        class_17.field_1938[303] = true;
        // breakEventUnpacksExtendedIds expects this name back as step.storage.
        STONE.field_1926 = new class_78("storage", 1.0F, 1.0F);
        RetroBlockEntities.register("test_storage:box", Box.class);
    }

    @TempDir File dir;

    static ChunkExtendedBlocks ext(class_43 chunk) {
        return ((ExtendedBlocksAccess) chunk).retroapi$getExtendedBlocks();
    }

    static <T extends class_169> T transfer(class_169 sent, T received) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes with method_807 and reads into a fresh packet with method_806; a reader that
        // takes fewer bytes fails the available() check, one that takes more runs past the end of
        // the stream.
        sent.method_807(new DataOutputStream(bytes));
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        received.method_806(in);
        assertEquals(0, in.available());
        return received;
    }

    @Test
    void setReadReplaceInTheWorld() {
        List<class_56> light = new ArrayList<>();
        class_43 c = new class_73(null, null) {
            public void method_166(class_56 type, int x1, int y1, int z1, int x2, int y2, int z2) { light.add(type); }
        }.method_214(0, 0);
        c.method_861(1, 64, 2, 300, 5);
        assertEquals(300, c.method_859(1, 64, 2));
        assertEquals(5, c.field_957.method_1703(1, 64, 2));
        // 65 is one above the y 64 just written.
        assertEquals(65, c.method_874(1, 2));
        assertTrue(light.containsAll(List.of(class_56.field_2757, class_56.field_2758)));
        c.method_860(1, 64, 2, 7);
        assertEquals(7, c.method_859(1, 64, 2));
        // Replacing with id 7 drops the extended entry at that point.
        assertFalse(ext(c).hasEntry(toIndex(1, 64, 2)));
        c.method_861(1, 64, 2, 301, 1);
        // Swapping 301 for 300 takes the new meta 3, not the 1 before it.
        c.method_861(1, 64, 2, 300, 3);
        assertEquals(300, c.method_859(1, 64, 2));
        assertEquals(3, c.field_957.method_1703(1, 64, 2));
        assertTrue(c.method_860(1, 64, 2, 1));
        c.method_861(1, 64, 2, 300, 3);
        assertTrue(c.method_861(1, 64, 2, 1, 3));
        assertEquals(1, c.method_859(1, 64, 2));
        c.method_860(1, 64, 2, 0);
        assertEquals(0, c.method_859(1, 64, 2));
        // Writing id 0 over the last extended point leaves the chunk's store empty.
        assertTrue(ext(c).isEmpty());
        assertEquals(32000, class_17.field_1940.length);
        assertEquals(32000, class_217.field_811.length);
    }

    @Test
    void blockEntityOnExtendedBlockAttaches() {
        class_43 c = new class_73(null, null).method_214(0, 0);
        c.method_860(3, 10, 4, 302);
        assertEquals(3, c.method_882(3, 10, 4).field_1239);
        c.field_964.clear();
        // With the map cleared, method_882 still yields a Box for the 302 point.
        assertInstanceOf(Box.class, c.method_882(3, 10, 4));
    }

    @Test
    void extendedBlocksGetRandomTicks() {
        class_73 w = new class_73(null, null);
        // nextInt always returns 0, so the tick pass is deterministic.
        w.field_214 = new Random() { public int nextInt(int bound) { return 0; } };
        class_69 player = new class_69(null, w, "storage");
        player.field_1600 = 40;
        player.field_1602 = -20;
        w.method_210(player);
        // Local (5, 70, 6) of chunk (2, -2) is world (2 * 16 + 5, 70, -2 * 16 + 6) = (37, 70,
        // -26), the point the tick must report.
        w.method_214(2, -2).method_860(5, 70, 6, 303);
        TICKS.clear();
        w.method_248();
        assertArrayEquals(new int[] {37, 70, -26}, TICKS.get(0));
    }

    @Test
    void chunkSurvivesSaveAndLoadInItsDimensionFolder() {
        class_73 w = new class_73(new class_294(dir), class_50.method_1767(-1));
        // Building the world set SidecarManager's static folder to dir.
        assertEquals(dir, SidecarManager.getWorldDir());
        class_43 c = w.method_214(-1, 2);
        c.method_860(1, 10, 1, 302);
        c.method_876(1, 10, 1, 6);
        c.method_860(2, 10, 2, 4);
        Box kept = new Box();
        kept.method_950(0, new class_31(300, 1, 0));
        kept.method_950(1, new class_31(4, 2, 0));
        c.method_862(2, 10, 2, kept);
        class_8 nbt = new class_8();
        class_445.method_1480(c, w, nbt);

        // The folder follows dimension -1, and chunk (-1, 2) floored by 32 gives region -1, 0.
        File blocks = new File(dir, "DIM-1/region/r.-1.0.blocks.dat");
        assertTrue(blocks.isFile());
        // The vanilla Blocks byte at the 302 point is 0, yet the id comes back on load below.
        assertEquals(0, nbt.method_1032("Blocks")[toIndex(1, 10, 1)]);
        class_202 saved = nbt.method_1034("TileEntities");
        assertEquals(1, saved.method_1398());
        // Of the two entities and two stacks, the vanilla nbt keeps one entity with one Items
        // entry; the 302 point's Box and the stack of 300 must still come back on load.
        assertEquals(1, ((class_8) saved.method_1396(0)).method_1034("Items").method_1398());

        // Cleared so the world built next must set the folder again.
        SidecarManager.setWorldDir(null);
        class_73 again = new class_73(new class_294(dir), class_50.method_1767(-1));
        class_43 back = class_445.method_1479(again, nbt);
        assertEquals(302, back.method_859(1, 10, 1));
        assertEquals(6, ext(back).getMetadata(toIndex(1, 10, 1)));
        assertInstanceOf(Box.class, back.method_882(1, 10, 1));
        assertEquals(300, ((Box) back.method_882(2, 10, 2)).method_954(0).field_753);

        // A save with nothing of the mod left drops the chunk's entries, and so the files.
        back.method_860(1, 10, 1, 0);
        back.field_964.clear();
        class_445.method_1480(back, again, new class_8());
        // With no extended block and no entity left, saving deletes both sidecar files of the
        // region.
        assertFalse(blocks.exists());
        assertFalse(new File(dir, "DIM-1/region/r.-1.0.inventory.dat").exists());
        // Reset so the static folder does not carry into other tests.
        SidecarManager.setWorldDir(null);
    }

    @Test
    void chunkPacketCarriesExtendedBlocks() throws Exception {
        class_73 server = new class_73(null, null);
        class_11 handler = new class_11(null, new class_69(null, server, "storage"));
        server.method_214(1, 0).method_861(0, 5, 0, 300, 2);
        server.method_214(1, 0).method_861(15, 127, 15, 301, 15);
        class_454 client = new class_454(null, null);
        client.method_214(1, 0).method_860(3, 3, 3, 301);
        // The client holds a stale 301 in both chunks the packets cover.
        client.method_214(2, 0).method_860(3, 3, 3, 301);

        for (int x : new int[] {16, 32}) {
            // x 16 and 32 start chunks 1 and 2; each packet spans one whole chunk, 16 by 128 by
            // 16.
            class_6 sent = new class_6(x, 0, 0, 16, 128, 16, server);
            handler.method_835(sent);
            new class_219(null, client).method_1490(transfer(sent, new class_6()));
        }
        ChunkExtendedBlocks got = ext(client.method_214(1, 0));
        // Exactly the server's two entries: the stale (3, 3, 3) is gone, so a chunk packet
        // replaces the client's entries rather than adding to them.
        assertEquals(Map.of(toIndex(0, 5, 0), 300, toIndex(15, 127, 15), 301), got.getBlockIds());
        assertEquals(15, got.getMetadata(toIndex(15, 127, 15)));
        assertTrue(ext(client.method_214(2, 0)).isEmpty());
    }

    @Test
    void blocksUpdateCarriesFullIds() throws Exception {
        class_73 server = new class_73(null, null);
        class_11 handler = new class_11(null, new class_69(null, server, "storage"));
        server.method_214(0, 1).method_861(2, 40, 3, 301, 4);
        server.method_214(0, 1).method_860(2, 41, 3, 7);
        class_441 sent = new class_441();
        sent.field_2154 = 1;
        sent.field_2158 = 2;
        // Each position packs x << 12 | z << 8 | y: 2 << 12 | 3 << 8 | 40 = 9000, the point (2,
        // 40, 3).
        sent.field_2155 = new short[] {2 << 12 | 3 << 8 | 40, 2 << 12 | 3 << 8 | 41};
        // (byte) 301 is 45, so the byte alone cannot hold the id; the client must still read 301.
        sent.field_2156 = new byte[] {(byte) 301, 7};
        sent.field_2157 = new byte[] {4, 0};
        handler.method_835(sent);
        class_454 client = new class_454(null, null);
        new class_219(null, client).method_1491(transfer(sent, new class_441()));
        class_43 c = client.method_214(0, 1);
        assertEquals(301, c.method_859(2, 40, 3));
        assertEquals(4, c.field_957.method_1703(2, 40, 3));
        assertEquals(7, c.method_859(2, 41, 3));
    }

    @Test
    void breakEventUnpacksExtendedIds() {
        Minecraft running = Minecraft.INSTANCE;
        Minecraft mc = new Minecraft();
        // The constructor replaces Minecraft.INSTANCE, so the instance from before is put back.
        Minecraft.INSTANCE = running;
        class_73 w = new class_73(null, null);
        mc.method_2115(w, "", null);
        w.worldRenderers.add(new class_471(mc, w));
        w.method_214(0, 0).method_861(4, 20, 4, 300, 2);
        new class_504(mc).method_1716(4, 20, 4, 0);
        // Both the client event and class_70's method_1834 must resolve id 300, whose sound name
        // is storage.
        assertEquals("step.storage", mc.field_2766.lastSound[0]);
        assertEquals(2, mc.field_2808.particles.get(0).meta);
        mc.field_2766.lastSound = null;
        new class_70(w).method_1834(4, 20, 4);
        assertEquals("step.storage", mc.field_2766.lastSound[0]);
    }

    @Test
    void blockItemShowsBlockSideTexture() {
        new class_17(304) { public int method_1627(int side, int meta) { return side * 10 + meta; } };
        // 304 - 256 = 48 is the item id; 23 fits side 2 with meta 3 under the override's side * 10
        // + meta.
        assertEquals(23, new class_533(304 - 256).method_441(3));
    }

    @Test
    void indexPacking() {
        // 32767 is the largest index of a 16 by 128 by 16 chunk, whose 32768 points run from 0 to
        // 32767.
        assertEquals(32767, toIndex(15, 127, 15));
        int i = toIndex(3, 100, 9);
        assertArrayEquals(new int[] {3, 100, 9},
                new int[] {ChunkExtendedBlocks.indexToX(i), ChunkExtendedBlocks.indexToY(i), ChunkExtendedBlocks.indexToZ(i)});
    }
}
