/*
 * Checks that a block implementing RetroBlockDisguise is mined, broken, heard and shown as the
 * block and meta it names, while other blocks stay themselves. Each Sounding appends itself to
 * asked whenever its method_1582 runs, so the list tells which block object each step consulted.
 * assertShown reads the newest particle and the last sound.
 */
package com.bralavex.retroapi.register.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_471;
import net.minecraft.class_520;
import net.minecraft.class_54;
import net.minecraft.class_563;
import net.minecraft.class_608;
import net.minecraft.class_70;
import net.minecraft.class_73;
import net.minecraft.class_78;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DisguisesTest {
    /**
     * Shared by all three blocks, so enter() clears it before each test; calls left from an
     * earlier test would break the count of five in mineAndBreak.
     */
    static final List<class_17> asked = new ArrayList<>();

    static class Sounding extends class_17 {
        Sounding(int id, String sound) {
            super(id);
            field_1926 = new class_78(sound, 1.0F, 1.0F);
        }

        public float method_1582(class_54 player) {
            asked.add(this);
            return 1.0F;
        }
    }

    static class Host extends Sounding implements RetroBlockDisguise {
        Host(int id) { super(id, "host"); }
        /**
         * Ignores world and position, so every host point wears WORN with meta 3, whatever meta
         * the host was placed with.
         */
        public class_17 disguisedBlock(class_14 world, int x, int y, int z) { return WORN; }
        public int disguisedMeta(class_14 world, int x, int y, int z) { return 3; }
    }

    static final class_17 WORN = new Sounding(160, "worn"), PLAIN = new Sounding(161, "plain"), HOST = new Host(162);

    final Minecraft mc = new Minecraft();
    final class_73 world = new class_73(null, null);
    final class_70 server = new class_70(world);

    @BeforeEach
    void enter() {
        mc.method_2115(world, "", null);
        world.worldRenderers.add(new class_471(mc, world));
        asked.clear();
    }

    void set(int x, int id, int meta) {
        world.method_214(0, 0).method_861(x, 64, 1, id, meta);
    }

    /** Mines and breaks the block at x: all of it shows {@code shown}. */
    void mineAndBreak(int x, class_17 shown, int meta) {
        new class_520(mc).method_1721(x, 64, 1, 2);
        new class_608(mc).method_1721(x, 64, 1, 2);
        server.method_1830(x, 64, 1, 2);
        server.method_1829(x, 64, 1);
        server.method_1828();
        mc.field_2808.method_321(x, 64, 1, 2);
        // The six calls above must have run method_1582 exactly five times, each time on shown and
        // never on the host itself.
        assertEquals(Collections.nCopies(5, shown), asked);
        assertShown(shown, meta);
        // Cleared so the next check sees only the sound of the method_1716 call, not one left from
        // the steps above.
        mc.field_2766.lastSound = null;
        new class_520(mc).method_1716(x, 64, 1, 2);
        assertShown(shown, meta);
    }

    void assertShown(class_17 block, int meta) {
        class_563 particle = mc.field_2808.particles.get(mc.field_2808.particles.size() - 1);
        assertSame(block, particle.block);
        assertEquals(meta, particle.meta);
        assertEquals(block.field_1926.method_1979(), mc.field_2766.lastSound[0]);
    }

    @Test
    void miningAndBreakingADisguiseGoByTheWornBlock() {
        set(1, HOST.field_1915, 0);
        mineAndBreak(1, WORN, 3);

        // The host is gone before the break event arrives.
        set(1, 0, 0);
        mc.field_2766.lastSound = null;
        // The data is the host's bare id while the point now holds 0, yet WORN with meta 3 must
        // show, so the disguise was kept from before the removal.
        world.worldEvent(null, 2001, 1, 64, 1, HOST.field_1915);
        assertShown(WORN, 3);

        // Another world's block at the same point breaks as itself.
        class_73 nether = new class_73(null, null);
        mc.method_2115(nether, "", null);
        nether.worldRenderers.add(new class_471(mc, nether));
        // 2 << 28 is 536870912, so the data is 536871073, shown as PLAIN with meta 2: what this
        // point wore in world is not used in nether.
        nether.worldEvent(null, 2001, 1, 64, 1, PLAIN.field_1915 | 2 << 28);
        assertShown(PLAIN, 2);
    }

    @Test
    void elsewhereAllStaysVanilla() {
        set(2, PLAIN.field_1915, 1);
        mineAndBreak(2, PLAIN, 1);

        // A removed host's point is forgotten once another block stands there.
        set(3, HOST.field_1915, 0);
        set(3, 0, 0);
        set(3, PLAIN.field_1915, 2);
        // A host placed, removed and replaced by PLAIN leaves nothing behind: the event shows
        // PLAIN with the data's meta 2, not WORN.
        world.worldEvent(null, 2001, 3, 64, 1, PLAIN.field_1915 | 2 << 28);
        assertShown(PLAIN, 2);
    }
}
