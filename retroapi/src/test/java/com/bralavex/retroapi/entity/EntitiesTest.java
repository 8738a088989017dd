/*
 * Checks that entity classes registered with RetroEntities are known by id in the game's registry
 * and get tracker entries with their registered values, while the game's own and unregistered
 * classes keep the game's behaviour. Each test instance builds its own server world, tracker,
 * player and packet list. track() gives an entity an id and hands it to the tracker, and values()
 * reads back that entry's distance, period and velocity flag. Registration runs once in the static
 * block, before any test.
 */
package com.bralavex.retroapi.entity;

import com.bralavex.retroapi.entity.spawn.RetroHasOwner;
import com.bralavex.retroapi.mixin.entity.EntityRegistryAccessor;
import com.bralavex.retroapi.mixin.entity.client.ClientNetworkHandlerAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_142;
import net.minecraft.class_169;
import net.minecraft.class_174;
import net.minecraft.class_18;
import net.minecraft.class_219;
import net.minecraft.class_295;
import net.minecraft.class_31;
import net.minecraft.class_454;
import net.minecraft.class_488;
import net.minecraft.class_57;
import net.minecraft.class_69;
import net.minecraft.class_73;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EntitiesTest {
    public static class Orb extends class_57 {
        public Orb(class_18 world) { super(world); }
    }

    /**
     * The client spawn test expects the owner to arrive as the client's copy of the owner entity.
     */
    public static class Dart extends class_57 implements RetroHasOwner {
        class_57 owner;
        public Dart(class_18 world) { super(world); }
        public class_57 getOwner() { return owner; }
        public void setOwner(class_57 owner) { this.owner = owner; }
    }

    /** A mod entity built on the game's item entity, which the game tracks on its own. */
    public static class Drop extends class_142 {
        public Drop(class_18 world) { super(world, 0, 0, 0, null); }
    }

    /**
     * A subclass of a registered class that is not registered itself. The tracker makes no entry
     * for it, so registration matches the exact class only.
     */
    static class BigOrb extends Orb {
        BigOrb(class_18 world) { super(world); }
    }

    static {
        // The third argument -1 here, and 0 for Drop, give a velocity flag of false in the
        // tracker; 1 for Dart gives true.
        RetroEntities.register(NamespacedIdentifier.from("test_entities", "orb"), Orb.class, new EntityRegistration(80, 3, -1));
        RetroEntities.register(NamespacedIdentifier.from("test_entities", "dart"), Dart.class, new EntityRegistration(64, 10, 1));
        RetroEntities.register(NamespacedIdentifier.from("test_entities", "drop"), Drop.class, new EntityRegistration(32, 5, 0));
    }

    /**
     * These fields are instance fields, so sent starts empty in every test.
     */
    final class_73 world = new class_73(null, null);
    final class_488 tracker = new class_488();
    final List<class_169> sent = new ArrayList<>();
    final class_69 player = new class_69(null, world, "e_player");

    {
        // Built with player and not stored. Its method_835 override collects packets into sent,
        // which the tests read for packets bound for player.
        new class_11(null, player) {
            public void method_835(class_169 packet) { sent.add(packet); }
        };
    }

    <T extends class_57> T track(T entity, int id) {
        // The id is set before tracking so that tracker.entry(id) finds the entry.
        entity.field_1591 = id;
        tracker.method_1665(entity);
        return entity;
    }

    List<Object> values(class_57 entity) {
        // Returns null for an untracked entity, so values() is only called on entities the tracker
        // accepted.
        class_174 entry = tracker.entry(entity.field_1591);
        return List.of(entry.distance, entry.period, entry.velocity);
    }

    @Test
    void registeredClassIsKnownByIdAndTrackedWithItsValues() {
        assertEquals(Orb.class, EntityRegistryAccessor.retroapi$getIdToClass().get("test_entities:orb"));
        assertEquals("test_entities:orb", EntityRegistryAccessor.retroapi$getClassToId().get(Orb.class));
        assertEquals(List.of(80, 3, false), values(track(new Orb(world), 140)));
        // The game tracks the item entity first; the registration replaces that.
        assertEquals(List.of(32, 5, false), values(track(new Drop(world), 141)));
    }

    @Test
    void entitiesOfTheGameOrAnotherModAreLeftToVanilla() {
        // An unregistered item entity keeps the game's values, and sending it to player produces a
        // class_295 packet.
        assertEquals(List.of(64, 20, true), values(track(new class_142(world, 1, 2, 3, new class_31(1, 1, 0)), 142)));
        tracker.entry(142).method_601(player);
        assertTrue(sent.get(0) instanceof class_295);
        track(new BigOrb(world), 143);
        assertNull(tracker.entry(143));
    }

    @Test
    void trackerSpawnsRegisteredEntityOnTheClientWithItsOwner() {
        // With a client world and network handler installed, spawns of registered classes go to
        // the handler: sent stays empty, and the entities appear under their ids.
        Minecraft mc = new Minecraft();
        class_454 client = new class_454(null, null);
        mc.field_2804 = client;
        mc.field_2820 = new class_219(mc, client);
        Orb orb = track(new Orb(world), 145);
        // Orb's velocity flag is false, and the client copy's field_1603 is expected to be 0.0
        // rather than this 2.0.
        orb.field_1603 = 2.0;
        Dart dart = new Dart(world);
        dart.owner = orb;
        dart.method_1341(10.5, 70.25, -3.75, 90.0F, 15.0F);
        dart.field_1603 = 0.5; dart.field_1604 = 0.25; dart.field_1605 = -1.0;
        track(dart, 146);
        assertTrue(tracker.entry(146).velocity);

        // The orb is sent before the dart, so it is already in the handler when the dart's owner
        // is resolved.
        tracker.entry(145).method_601(player);
        tracker.entry(146).method_601(player);
        assertTrue(sent.isEmpty());
        ClientNetworkHandlerAccessor handler = (ClientNetworkHandlerAccessor) mc.field_2820;
        Dart seen = (Dart) handler.retroapi$getEntity(146);
        assertSame(client, seen.field_1596);
        assertEquals(List.of(10.5, 70.25, -3.75, 0.5, 0.25, -1.0),
                List.of(seen.field_1600, seen.field_1601, seen.field_1602, seen.field_1603, seen.field_1604, seen.field_1605));
        assertEquals(List.of(90.0F, 15.0F, 336), List.of(seen.field_1606, seen.field_1607, seen.field_1650));
        // The owner is the client's copy of entity 145, not the server-side orb.
        assertSame(handler.retroapi$getEntity(145), seen.owner);
        assertEquals(0.0, seen.owner.field_1603);
    }
}
