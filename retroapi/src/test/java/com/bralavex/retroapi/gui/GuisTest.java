/*
 * Checks that opening a GUI by id through RetroGuis reaches the screen factory registered with
 * RetroGuiHandlers. It covers two paths: the server-side opener, which is expected to give the
 * menu a fresh sync id, and the single-player opener, which passes a given inventory. The static
 * block registers CHEST with factories that build Screen and class_138, and each successful open
 * is expected to leave that screen in mc.field_2807. An unregistered id leaves field_2807 null on
 * both paths.
 */
package com.bralavex.retroapi.gui;

import com.bralavex.retroapi.gui.client.RetroGuiHandler;
import com.bralavex.retroapi.gui.client.RetroGuiHandlers;

import net.minecraft.class_134;
import net.minecraft.class_138;
import net.minecraft.class_293;
import net.minecraft.class_54;
import net.minecraft.class_69;
import net.minecraft.class_71;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GuisTest {
    static final NamespacedIdentifier CHEST = NamespacedIdentifier.from("test_worlds", "chest");

    /**
     * Keeps its constructor arguments so tests can check which player and inventory the factory
     * passed.
     */
    static class Screen extends class_293 {
        final class_54 player;
        final class_134 inventory;

        Screen(class_54 player, class_134 inventory) {
            this.player = player;
            this.inventory = inventory;
            // A menu of its own, whose field_2735 the test compares with the server menu's id.
            field_1152 = new class_71();
        }
    }

    static {
        RetroGuiHandlers.register(CHEST, new RetroGuiHandler(Screen::new, class_138::new));
    }

    final Minecraft mc = new Minecraft();
    /**
     * Screens built by the handler are expected to receive this client player.
     */
    final class_54 clientPlayer = mc.field_2806 = new class_54(null) {};

    @Test
    void serverOpenerSendsNewSyncIdAndClientOpensRegisteredScreen() {
        class_69 player = new class_69(null, null, "w_gui");
        class_71 menu = new class_71();
        // Two rounds show that every open assigns a new id, not only the first.
        for (int i = 0; i < 2; i++) {
            int last = menu.field_2735;
            RetroGuis.getOpener(player).open(player, CHEST, null, menu);
            Screen screen = (Screen) mc.field_2807;
            assertNotEquals(last, menu.field_2735);
            assertEquals(menu.field_2735, screen.field_1152.field_2735);
            assertSame(menu, player.field_521);
            assertSame(clientPlayer, screen.player);
            assertTrue(screen.inventory instanceof class_138);
        }
    }

    @Test
    void singlePlayerOpenerOpensScreenWithGivenHandler() {
        class_134 given = new class_138();
        // The single-player opener is given the inventory directly and no menu.
        RetroGuis.getOpener(clientPlayer).open(clientPlayer, CHEST, given, null);
        assertSame(given, ((Screen) mc.field_2807).inventory);
    }

    @Test
    void unknownIdOpensNothing() {
        NamespacedIdentifier unknown = NamespacedIdentifier.from("test_worlds", "none");
        class_69 player = new class_69(null, null, "w_none");
        // Both openers are tried with an unknown id, and neither may leave a screen behind.
        RetroGuis.getOpener(player).open(player, unknown, null, new class_71());
        RetroGuis.getOpener(clientPlayer).open(clientPlayer, unknown, new class_138(), null);
        assertNull(mc.field_2807);
    }
}
