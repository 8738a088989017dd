/*
 * Checks RetroBiome spawn lists, per-cell cubic biome storage with its save, load and client sync,
 * block colour providers and render layers. Before each test, a fresh server world saving to a
 * JUnit temporary directory, a client world installed on a new Minecraft and a player added to the
 * server are set up. Cubic biome changes then have a client world and a player to reach. CAVE is
 * registered once for the whole class.
 */
package com.bralavex.retroapi.items;

import com.bralavex.retroapi.biome.RetroBiome;
import com.bralavex.retroapi.biome.cubic.RetroCubicBiome;
import com.bralavex.retroapi.biome.cubic.RetroCubicBiomes;
import com.bralavex.retroapi.client.render.RetroBlockColors;
import com.bralavex.retroapi.client.render.RetroRenderLayer;
import com.bralavex.retroapi.client.render.RetroRenderLayers;
import com.bralavex.retroapi.entity.RetroSpawnGroups;
import com.bralavex.retroapi.storage.ExtendedBlocksAccess;

import java.io.File;
import java.util.List;

import net.minecraft.*;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Spawn lists, cubic biomes, colours and render layers. */
class BiomesTest {
    static final RetroCubicBiome CAVE = RetroCubicBiomes.register(new RetroCubicBiome(NamespacedIdentifier.from("test_items", "cave")));
    class_73 server;
    class_454 client;
    class_69 player;

    /**
     * These classes only supply class objects for the spawn lists and are never instantiated.
     */
    abstract static class Cow extends class_127 { Cow() { super(null); } }
    abstract static class Zombie extends class_127 { Zombie() { super(null); } }
    abstract static class Squid extends class_127 { Squid() { super(null); } }

    @BeforeEach
    void worlds(@TempDir File dir) {
        server = new class_73(new class_294(dir), null);
        new Minecraft().field_2804 = client = new class_454(null, null);
        player = new class_69(null, server, "p");
        server.method_210(player);
    }

    @Test
    void biomeSpawnsOnlyWhatItAdds() {
        List<?>[] lists = new List<?>[3];
        // The instance initializer of an anonymous subclass captures the three protected lists
        // right after the add calls.
        new RetroBiome() {{
            addMonster(Zombie.class, 5);
            addPassive(Cow.class, 8);
            addWaterCreature(Squid.class, 2);
            lists[0] = field_893;
            lists[1] = field_894;
            lists[2] = field_895;
        }};
        Class<?>[] types = {Zombie.class, Cow.class, Squid.class};
        class_238[] groups = {class_238.field_942, class_238.field_943, class_238.field_944};
        for (int i = 0; i < 3; i++) {
            // Each list holds only its own added class, and RetroSpawnGroups records the group
            // that matches each add method.
            assertEquals(List.of(types[i]), lists[i].stream().map(e -> ((class_288) e).field_1168).toList());
            assertSame(groups[i], RetroSpawnGroups.get(types[i]));
        }
    }

    @Test
    void cubicCellsPersistAndReachClients() {
        // Arguments are chunk x, cell y, chunk z. A set on the server is expected to be visible in
        // the client world at once.
        RetroCubicBiomes.set(server, 2, 3, -1, CAVE);
        assertSame(CAVE, RetroCubicBiomes.get(server, 2, 3, -1));
        assertSame(CAVE, RetroCubicBiomes.get(client, 2, 3, -1));
        // The cell above, y 4, stays empty.
        assertNull(RetroCubicBiomes.get(server, 2, 4, -1));

        class_8 nbt = new class_8();
        // Writes chunk (2, -1) to NBT and reads it into a new chunk; cell 3 should then hold
        // CAVE's runtime id.
        class_445.method_1480(server.method_214(2, -1), server, nbt);
        class_43 loaded = class_445.method_1479(server, nbt);
        assertEquals(CAVE.getRuntimeId(), ((ExtendedBlocksAccess) loaded).retroapi$getExtendedBlocks().getCubicBiome(3));

        Minecraft.INSTANCE.field_2804 = client = new class_454(null, null);
        // The chunk data packet starts at block x 32 and z -16, which is chunk (32 / 16, -16 / 16)
        // = (2, -1). That is the chunk of the cell, so the fresh client world rebuilds it from the
        // packet.
        new class_11(null, player).method_835(new class_6(32, 0, -16, 16, 128, 16, server));
        assertSame(CAVE, RetroCubicBiomes.get(client, 2, 3, -1));
        // Setting null clears the cell, and the client sees the clear too.
        RetroCubicBiomes.set(server, 2, 3, -1, null);
        assertNull(RetroCubicBiomes.get(client, 2, 3, -1));
    }

    @Test
    void playersBeyond16ChunksGetNoCellUpdate() {
        // field_1600 is the x position, so the player is in chunk floor(-16.5 / 16) = -2. Chunk 15
        // is 17 chunks away and gets no update, while chunk 14 is 16 away and does.
        player.field_1600 = -16.5;
        RetroCubicBiomes.set(server, 15, 0, 0, CAVE);
        assertNull(RetroCubicBiomes.get(client, 15, 0, 0));
        RetroCubicBiomes.set(server, 14, 0, 0, CAVE);
        assertSame(CAVE, RetroCubicBiomes.get(client, 14, 0, 0));
        // z 272 is chunk 17, so cell (0, 0) is now 17 chunks away along z and is not sent.
        player.field_1602 = 17 * 16;
        RetroCubicBiomes.set(server, 0, 0, 0, CAVE);
        assertNull(RetroCubicBiomes.get(client, 0, 0, 0));
    }

    @Test
    void blockColorsAndRenderLayers() {
        class_17 leaves = new class_17(42);
        RetroBlockColors.register(leaves, (state, world, x, y, z, tint) -> 0x123456 + tint);
        // The provider adds the tint index: 0x123456 + 1 = 0x123457.
        assertEquals(0x123457, RetroBlockColors.get(leaves).getColor(null, null, 0, 0, 0, 1));
        int[] at = new int[2];
        // This world's method_1781 returns an object that records the x and z of every method_1788
        // call. The test uses this to check which position GRASS samples.
        class_18 world = new class_18((class_52) null, null) {
            public class_519 method_1781() {
                return new class_519() {
                    public void method_1788(int x, int z, int width, int depth) {
                        at[0] = x;
                        at[1] = z;
                        super.method_1788(x, z, width, depth);
                    }
                };
            }
        };
        assertEquals(class_287.method_981(0.5, 0.5), RetroBlockColors.GRASS.getColor(null, world, 5, 64, -9, 0));
        assertArrayEquals(new int[] {5, -9}, at);
        assertEquals(class_334.method_1080(0.5, 0.5), RetroBlockColors.FOLIAGE.getColor(null, world, 1, 2, 3, 0));
        // With a null world, GRASS returns a fixed colour instead of sampling.
        assertEquals(0x48B518, RetroBlockColors.GRASS.getColor(null, null, 5, 64, -9, 0));
        RetroRenderLayers.set(leaves, RetroRenderLayer.TRANSLUCENT);
        assertSame(RetroRenderLayer.TRANSLUCENT, RetroRenderLayers.get(leaves));
    }
}
