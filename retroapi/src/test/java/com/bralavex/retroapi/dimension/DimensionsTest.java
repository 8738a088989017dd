/*
 * Tests a dimension registered through RetroDimensions. It covers how class_50.method_1767 builds
 * it by serial id and where its storage goes. It checks how a player in it is saved and brought
 * back after worlds are reopened, and how a CustomPortal moves players on a MinecraftServer and on
 * a Minecraft client. The registration runs once, when the class loads, and gives ID. Each test
 * gets a new temporary folder, and the portal's travel agent appends each world it is called with
 * to arrivals, so the order of crossings can be checked.
 */
package com.bralavex.retroapi.dimension;

import com.bralavex.retroapi.mixin.storage.WorldAccessor;
import com.bralavex.retroapi.storage.PlayerDimensionSidecar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_18;
import net.minecraft.class_202;
import net.minecraft.class_294;
import net.minecraft.class_419;
import net.minecraft.class_454;
import net.minecraft.class_467;
import net.minecraft.class_50;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_69;
import net.minecraft.class_73;
import net.minecraft.class_8;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class DimensionsTest {
    static class Moon extends class_50 {
        Moon(int id) {}
    }

    static final NamespacedIdentifier MOON = NamespacedIdentifier.from("test_worlds", "moon");
    /**
     * Moon's int constructor fits the factory passed here; getSerialId gives the id used in every
     * test.
     */
    static final int ID = RetroDimensions.register(MOON, Moon::new).getSerialId();

    @TempDir File dir;
    final List<class_18> arrivals = new ArrayList<>();
    final CustomPortal portal = new CustomPortal() {
        public NamespacedIdentifier getDimension(class_54 player) { return MOON; }
        // A scale of 2.0 doubles x and z going in, as the (10, 20) to (20, 40) moves below show,
        // and halves them on the way back.
        public double getDimensionScale(class_54 player) { return 2.0; }
        public class_467 getTravelAgent(class_54 player) {
            return new class_467() {
                public void method_1530(class_18 world, class_57 entity) { arrivals.add(world); }
            };
        }
    };

    @Test
    void registeredIdMakesNewDimensionsStoredInDimFolder() {
        class_50 dimension = class_50.method_1767(ID);
        // Each call builds a new Moon rather than handing back a shared one.
        assertTrue(dimension instanceof Moon && dimension != class_50.method_1767(ID));
        assertEquals(ID, dimension.field_2179);
        assertEquals(class_50.class, class_50.method_1767(0).getClass());
        // Dimension -1 stays the game's own with field_2177 set, while an unregistered id gives
        // null.
        assertTrue(class_50.method_1767(-1).field_2177);
        assertNull(class_50.method_1767(ID + 100));
        class_294 storage = new class_294(dir);
        storage.method_1734(dimension);
        storage.method_1734(class_50.method_1767(ID + 100));
        // Only the registered dimension gets a DIM folder; passing the null for ID + 100 creates
        // nothing.
        assertArrayEquals(new String[] {"DIM" + ID}, dir.list());
    }

    @Test
    void playerInDimensionIsParkedAndComesBackAfterRestart() {
        class_18 world = new class_18(new class_294(dir), null);
        class_69 player = new class_69(null, world, "w_moon");
        player.field_529 = ID;
        player.method_1341(100, 70, -30, 45, 10);
        class_8 nbt = new class_8();
        player.method_1368(nbt);
        // The saved tag names dimension 0 and holds Y 65.0 instead of the 70 that was set, so the
        // registered dimension never appears in it; the real place is kept in
        // PlayerDimensionSidecar.
        assertEquals(0, nbt.method_1027("Dimension"));
        assertEquals(65.0, ((class_419) nbt.method_1034("Pos").method_1396(1)).field_1680);

        // A world opened in another folder does not see w_moon's entry; reopening the first folder
        // makes it readable again.
        new class_18(new class_294(new File(dir, "other")), null);
        assertNull(PlayerDimensionSidecar.getPlayer("w_moon"));
        new class_18(new class_294(dir), null);
        class_69 loaded = new class_69(null, world, "w_moon");
        // Loading the same tag restores ID, Y 70 and both angles from the kept entry, not the
        // tag's dimension 0 and Y 65.
        loaded.method_1348(nbt);
        assertEquals(ID, loaded.field_529);
        assertArrayEquals(new double[] {100, 70, -30, 45, 10}, new double[] {loaded.field_1600, loaded.field_1601,
                loaded.field_1602, loaded.field_1606, loaded.field_1607});
    }

    @Test
    void playerOutsideRegisteredDimensionLeavesNoEntry() {
        class_18 world = new class_18(new class_294(dir), null);
        class_69 player = new class_69(null, world, "w_out");
        player.field_529 = ID;
        // The first save is made while in the registered dimension, so the loop checks that each
        // later save elsewhere clears that entry, not only that none was ever made.
        player.method_1368(new class_8());
        for (int dim : new int[] {0, -1, ID + 100}) {
            player.field_529 = dim;
            class_8 nbt = new class_8();
            player.method_1368(nbt);
            assertNull(PlayerDimensionSidecar.getPlayer("w_out"));
            assertEquals(dim, nbt.method_1027("Dimension"));
        }
        // With no entry left, no retroapi_players.dat remains in the world folder.
        assertFalse(new File(dir, "retroapi_players.dat").exists());
    }

    @Test
    void portalMovesServerPlayerThroughServerTeleporter() {
        MinecraftServer server = new MinecraftServer();
        server.field_2841[0] = new class_73(new class_294(dir), null);
        class_69 player = new class_69(server, server.field_2841[0], "w_server");
        new class_11(server, player);
        player.method_1341(10, 64, 20, 0, 0);
        portal.switchDimension(player);
        assertEquals(ID, player.field_529);
        assertEquals(List.of(20.0, 64.0, 40.0), List.of(player.field_1600, player.field_1601, player.field_1602));
        class_18 moon = player.field_1596;
        // The moon's world is made on the first crossing and stored at index 2 of field_2841; the
        // array still has length 3 after the third crossing, so that world is reused.
        assertTrue(moon.field_216 instanceof Moon && server.field_2841[2] == moon);
        portal.switchDimension(player);
        assertEquals(0, player.field_529);
        assertEquals(List.of(10.0, 20.0), List.of(player.field_1600, player.field_1602));
        assertSame(server.field_2841[0], player.field_1596);
        portal.switchDimension(player);
        assertEquals(List.of(moon, server.field_2841[0], moon), arrivals);
        assertEquals(3, server.field_2841.length);
        // The new world is given the same storage object as the world at index 0.
        assertSame(((WorldAccessor) server.field_2841[0]).retroapi$getStorage(), ((WorldAccessor) moon).retroapi$getStorage());
    }

    @Test
    void portalMovesSinglePlayerIntoNewWorldOfDimension() {
        Minecraft mc = new Minecraft();
        class_18 world = new class_18(new class_294(dir), null);
        class_54 player = new class_54(world) {};
        mc.method_2115(world, "", player);
        player.method_1341(10, 64, 20, 0, 0);
        portal.switchDimension(player);
        class_18 moon = mc.field_2804;
        assertTrue(moon.field_216 instanceof Moon);
        // The player leaves the old world's field_200 list for the new one's, and mc.field_2804
        // becomes the new world.
        assertEquals(List.of(player), moon.field_200);
        assertEquals(List.of(), world.field_200);
        assertEquals(List.of(moon), arrivals);
        assertSame(moon, player.field_1596);
        assertEquals(List.of(20.0, 40.0), List.of(player.field_1600, player.field_1602));
        portal.switchDimension(player);
        assertEquals(0, mc.field_2804.field_216.field_2179);
        assertEquals(10.0, player.field_1600);

        // With a class_454 as the current world the portal does not switch: mc.field_2804 stays
        // that class_454 and field_529 stays 0.
        class_454 client = new class_454(null, null);
        mc.method_2115(client, "", player);
        portal.switchDimension(player);
        assertSame(client, mc.field_2804);
        assertEquals(0, player.field_529);
    }
}
