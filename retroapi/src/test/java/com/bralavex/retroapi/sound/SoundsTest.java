/*
 * Checks that RetroSounds.register fills the class_266 pool SoundChannelAccess returns for each
 * Kind, before and after class_617's method_2012, and that class_72 passes server sounds and
 * particles only to players in range. The constructor hooks a fresh Minecraft's class_617 and
 * class_454 to log into sounds and particles, and puts players at x 0 and 200.
 */
package com.bralavex.retroapi.sound;

import com.bralavex.retroapi.sound.api.RetroSounds;
import com.bralavex.retroapi.sound.impl.SoundChannelAccess;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import static com.bralavex.retroapi.sound.api.RetroSounds.Kind.*;
import static org.junit.jupiter.api.Assertions.*;

class SoundsTest {
    @Test
    void registeredSoundsReachTheirPools() throws Exception {
        URL url = new URL("file:/sounds/boom.ogg");
        RetroSounds.register(SOUND, "test_components/boom1.ogg", url);
        RetroSounds.register(SOUND, "test_components/boom2.ogg", url);
        RetroSounds.register(STREAMING, "test_components/song1.ogg", url);
        RetroSounds.register(MUSIC, "test_components/calm1.ogg", url);
        new class_617().method_2012(null);
        class_266 sound = (class_266) SoundChannelAccess.get(SOUND), streaming = (class_266) SoundChannelAccess.get(STREAMING);
        // boom1 and boom2 are found under one name with digit and extension dropped, and
        // field_1089 is 2; the streaming song1 below keeps its digit, while MUSIC's calm1 does
        // not.
        assertEquals(url, sound.method_958("test_components.boom").field_2127);
        assertEquals(2, sound.field_1089);
        assertNotNull(streaming.method_958("test_components.song1"));
        assertNull(streaming.method_958("test_components.boom"));
        assertNotNull(((class_266) SoundChannelAccess.get(MUSIC)).method_958("test_components.calm"));
        // Registered after method_2012, yet it still reaches the pool object taken above.
        RetroSounds.register(SOUND, "test_components/late.ogg", url);
        assertNotNull(sound.method_958("test_components.late"));
    }

    final List<Object> sounds = new ArrayList<>(), particles = new ArrayList<>();
    final class_72 listener;

    SoundsTest() {
        Minecraft minecraft = new Minecraft();
        minecraft.field_2766 = new class_617() {
            public void method_2015(String sound, float x, float y, float z, float volume, float pitch) { sounds.add(List.of(sound, x, volume, pitch)); }
        };
        minecraft.method_2115(new class_454(null, null) {
            public void method_178(String name, double x, double y, double z, double vx, double vy, double vz) { particles.add(List.of(name, x, vz)); }
        }, "", null);
        class_73 world = new class_73(null, null);
        for (int x : new int[] {0, 200}) {
            class_69 player = new class_69(null, world, "p" + x);
            player.method_1341(x, 64, 0, 0, 0);
            world.method_210(player);
        }
        listener = new class_72(world);
    }

    @Test
    void serverSoundsPlayOnClientsInRange() {
        listener.method_1154("random.boom", 16, 64, 0, 0.5F, 1.5F);
        listener.method_1154("random.far", 17, 64, 0, 1.0F, 1.0F);
        listener.method_1154("random.loud", 32, 64, 0, 2.0F, 1.0F);
        listener.method_1154("random.louder", 33, 64, 0, 2.0F, 1.0F);
        listener.method_1154("", 0, 64, 0, 1.0F, 1.0F);
        // From the player at x 0, a sound 16 away at volume 0.5 plays and one 17 away at volume 1
        // does not; at volume 2 the limit lies between 32 and 33. The player at 200 is out of
        // range of all, and the empty name plays nowhere.
        assertEquals(List.of(List.of("random.boom", 16F, 0.5F, 1.5F), List.of("random.loud", 32F, 2F, 1F)), sounds);
    }

    @Test
    void serverParticlesShowOnClientsInRange() {
        listener.method_1153("smoke", 32, 64, 0, 0.1, 0.2, 0.3);
        listener.method_1153("flame", 33, 64, 0, 0, 0, 0);
        listener.method_1153("", 0, 64, 0, 0, 0, 0);
        // Only smoke at 32 shows, logged as name, x and vz; flame at 33 and the empty name do not.
        assertEquals(List.of(List.of("smoke", 32.0, 0.3)), particles);
    }
}
