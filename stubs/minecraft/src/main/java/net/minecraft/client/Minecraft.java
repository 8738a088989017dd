// Stand-in for Minecraft Beta 1.7.3's client game class: only what the mod uses, plus the running instance.
package net.minecraft.client;

import java.io.File;
import net.minecraft.class_18;
import net.minecraft.class_219;
import net.minecraft.class_32;
import net.minecraft.class_54;
import net.minecraft.class_617;
import net.minecraft.class_75;

public class Minecraft {
	public static Minecraft INSTANCE;
	public class_18 field_2804;
	public class_54 field_2806;
	public class_32 field_2807;
	public class_75 field_2808 = new class_75(null);
	public class_617 field_2766 = new class_617();
	public class_219 field_2820;
	private File field_2790 = new File(".");

	public Minecraft() { INSTANCE = this; }

	public void method_2112(class_32 screen) {
		field_2807 = screen;
		if (screen != null) {
			screen.field_151 = this;
			screen.method_119();
		}
	}

	public void method_2115(class_18 world, String message, class_54 player) {
		field_2804 = world;
		field_2806 = player;
		field_2808 = new class_75(world);
		if (world != null && player != null) {
			player.method_1375(world);
			world.method_210(player);
		}
	}

	public class_219 method_2145() { return field_2820; }

	/**
	 * Only makes an instance and prints a line; the game's main opens a window and starts the game
	 * loop.
	 */
	public static void main(String[] args) {
		new Minecraft();
		System.out.println("Minecraft Beta 1.7.3 (stand-in) started");
	}
}
