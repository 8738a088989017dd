/*
 * Tests two behaviours beside StationAPI. A block that disguises itself takes the worn block's
 * breaking delta through StationAPI's block state. The carver keeps the world it last ran on in
 * its stationapi_world field. Host always answers WORN as its disguise, and WORN's method_1582
 * returns 0.25 for any player.
 */
package com.bralavex.retroapi.stationapi;

import com.bralavex.retroapi.register.block.RetroBlockDisguise;

import java.lang.reflect.Field;

import net.minecraft.class_105;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_339;
import net.minecraft.class_52;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.StationFlatteningBlock;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StationDisguiseCarverTest {
    static class Host extends class_17 implements RetroBlockDisguise {
        Host(int id) { super(id); }
        public class_17 disguisedBlock(class_14 world, int x, int y, int z) { return WORN; }
    }

    static final class_17 WORN = new class_17(163) {
        public float method_1582(class_54 player) { return 0.25F; }
    };
    static final class_17 HOST = new Host(164);

    /**
     * JUnit makes a fresh instance for each test, so each test gets its own world.
     */
    final class_18 world = new class_18((class_52) null, null);

    @Test
    void breakingDeltaOfADisguiseIsTheWornBlocks() {
        // Sets HOST's field_1915 at 1, 64, 1 in the chunk at 0, 0, so a lookup there finds the
        // host.
        world.method_214(0, 0).method_861(1, 64, 1, HOST.field_1915, 0);
        assertEquals(0.25F, ((StationFlatteningBlock) HOST).getDefaultState().calcBlockBreakingDelta(null, world, new class_339(1, 64, 1)));
        // At 2, 64, 1, where nothing was placed, the delta is 1.0, so the worn block's value
        // applies only where the host stands.
        assertEquals(1.0F, ((StationFlatteningBlock) HOST).getDefaultState().calcBlockBreakingDelta(null, world, new class_339(2, 64, 1)));
    }

    @Test
    void carverHasTheChunksWorldBound() throws ReflectiveOperationException {
        class_105 carver = new class_105();
        // Runs the carver on chunk 0, 0 with an empty 32768-byte block array, 16 by 16 by 128.
        carver.method_395(null, world, 0, 0, new byte[32768]);
        Field bound = class_105.class.getDeclaredField("stationapi_world");
        // The field is not public, so it must be made accessible before it is read.
        bound.setAccessible(true);
        assertSame(world, bound.get(carver));
    }
}
