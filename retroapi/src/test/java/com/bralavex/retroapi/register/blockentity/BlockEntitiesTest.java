/*
 * Checks that a Box registered with RetroBlockEntities saves and loads under its id, fires
 * BlockEntityLoadedCallback once, and syncs to a client copy. place() always uses chunk (0, 1), so
 * the server box and the one from clientBox() share a point, and a sync shows as the client box's
 * power and synced changing.
 */
package com.bralavex.retroapi.register.blockentity;

import com.bralavex.retroapi.register.blockentity.event.BlockEntityLoadedCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_167;
import net.minecraft.class_18;
import net.minecraft.class_294;
import net.minecraft.class_445;
import net.minecraft.class_454;
import net.minecraft.class_55;
import net.minecraft.class_69;
import net.minecraft.class_73;
import net.minecraft.class_8;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BlockEntitiesTest {
    public static class Box extends class_55 implements RetroSyncedBlockEntity {
        int power, synced;
        public void method_1077(class_8 nbt) { super.method_1077(nbt); power = nbt.method_1027("Power"); }
        public void method_1078(class_8 nbt) { super.method_1078(nbt); nbt.method_1015("Power", power); }
        public void onSynced() { synced++; }
    }

    static {
        // Runs once at class load, before any test; the saved id "test_worlds:box" checked below
        // comes from this registration.
        RetroBlockEntities.register(NamespacedIdentifier.from("test_worlds", "box"), Box.class);
    }

    @TempDir File dir;

    /** At (3, 40, 21). */
    static Box place(class_18 world, int power) {
        Box box = new Box();
        box.power = power;
        // Local (3, 40, 5) of chunk (0, 1) is world (3, 40, 1 * 16 + 5 = 21).
        world.method_214(0, 1).method_862(3, 40, 5, box);
        return box;
    }

    static Box clientBox() {
        // Relies on the new Minecraft becoming Minecraft.INSTANCE, which the next line reads.
        new Minecraft().field_2804 = new class_454(null, null);
        return place(Minecraft.INSTANCE.field_2804, 1);
    }

    @Test
    void registeredBlockEntitySavesLoadsAndFiresLoadedOnce() {
        class_18 world = new class_18(new class_294(dir), null);
        place(world, 7);
        class_8 nbt = new class_8();
        class_445.method_1480(world.method_214(0, 1), world, nbt);
        assertEquals("test_worlds:box", ((class_8) nbt.method_1034("TileEntities").method_1396(0)).method_1031("id"));
        Box loaded = (Box) class_445.method_1479(world, nbt).method_882(3, 40, 5);
        assertEquals(7, loaded.power);
        List<class_55> fired = new ArrayList<>();
        BlockEntityLoadedCallback.EVENT.register(fired::add);
        // Of these three calls only the first one on loaded may reach fired: a Box that was never
        // loaded and a second call on the same box must not.
        new Box().method_1076();
        loaded.method_1076();
        loaded.method_1076();
        assertEquals(List.of(loaded), fired);
    }

    @SuppressWarnings("unchecked")
    @Test
    void syncReachesClientsTrackingTheChunkAndThePlayer() throws Exception {
        Box client = clientBox();
        class_73 world = new class_73(new class_294(dir), null);
        Box box = place(world, 7);
        class_69 player = new class_69(null, world, "w_a");
        class_167.class_514 entry = new class_167.class_514();
        // field_2137 is private, so the two players are added by reflection; with two players the
        // single method_1756 call copies power 7 and raises synced from 0 to 2.
        Field players = class_167.class_514.class.getDeclaredField("field_2137");
        players.setAccessible(true);
        ((List<Object>) players.get(entry)).addAll(List.of(player, new class_69(null, world, "w_b")));
        entry.method_1756(box);
        assertEquals(List.of(7, 2), List.of(client.power, client.synced));
        box.power = 9;
        // One player gets one more sync: synced 3 and the new power 9.
        player.method_312(box);
        assertEquals(List.of(9, 3), List.of(client.power, client.synced));
    }

    @Test
    void clientSideOrWorldlessBlockEntitySendsNothing() {
        Box client = clientBox();
        Box worldless = new Box();
        // The worldless box sits at the client box's point (3, 40, 21), so any send would show
        // there; the client stays at power 1 and synced 0.
        worldless.field_1239 = 3;
        worldless.field_1240 = 40;
        worldless.field_1241 = 21;
        class_69 player = new class_69(null, null, "w_c");
        player.method_312(client);
        player.method_312(worldless);
        assertEquals(List.of(1, 0), List.of(client.power, client.synced));
    }
}
