/*
 * Checks that a carver registered through RetroCarvers runs after class_105's own carving, and
 * still runs in a world whose class_50 has field_2179 set to the id given to
 * disableVanillaCarving; each call records CARVER.runs.
 */
package com.bralavex.retroapi.world.carver;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_105;
import net.minecraft.class_18;
import net.minecraft.class_50;
import net.minecraft.class_52;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CarversTest {
    static final class_105 CARVER = new class_105();
    /** The vanilla runs each of our carvings saw. */
    static final List<Integer> seen = new ArrayList<>();

    static {
        RetroCarvers.register((world, chunkX, chunkZ, blocks) -> seen.add(CARVER.runs));
        RetroCarvers.disableVanillaCarving(147);
    }

    @Test
    void carversRunAfterVanillaOrInItsPlaceWhereItIsOff() {
        class_50 off = new class_50();
        off.field_2179 = 147;
        CARVER.method_395(null, new class_18((class_52) null, null), 0, 0, new byte[32768]);
        CARVER.method_395(null, new class_18((class_52) null, off), 0, 0, new byte[32768]);
        // Both calls saw runs 1 and runs stays 1: the normal world ran the vanilla carving once
        // before ours, and the 147 world skipped it.
        assertEquals(List.of(1, 1), seen);
        assertEquals(1, CARVER.runs);
    }
}
