// Stand-in for Minecraft Beta 1.7.3's class_17 (block): only what the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.Random;

public class class_17 {
	public static class_17[] field_1937 = new class_17[256];
	public static boolean[] field_1938 = new boolean[256];
	public static boolean[] field_1939 = new boolean[256];
	public static boolean[] field_1940 = new boolean[256];
	public static int[] field_1941 = new int[256];
	public static boolean[] field_1942 = new boolean[256];
	public static int[] field_1943 = new int[256];
	public static boolean[] field_1944 = new boolean[256];

	public final int field_1915;
	public int field_1914;
	public double field_1920, field_1921, field_1922;
	public double field_1923 = 1.0, field_1924 = 1.0, field_1925 = 1.0;
	public class_78 field_1926 = new class_78("stone", 1.0F, 1.0F);

	/**
	 * Overwrites a taken id silently, where the game's block throws.
	 */
	public class_17(int id) {
		field_1915 = id;
		field_1937[id] = this;
	}

	public int method_1627(int side, int meta) { return field_1914; }
	public int method_1621() { return 0; }
	public void method_1616(class_14 world, int x, int y, int z) {}
	public void method_1605() {}
	/**
	 * Fixed at 1 here; the game derives it from hardness and the player's tool.
	 */
	public float method_1582(class_54 player) { return 1.0F; }
	public void method_1611(class_18 world, int x, int y, int z) {}
	public void method_1630(class_18 world, int x, int y, int z) {}
	public void method_1602(class_18 world, int x, int y, int z, Random random) {}

	public class_25 method_1624(class_18 world, int x, int y, int z) {
		return class_25.method_87(x + field_1920, y + field_1921, z + field_1922, x + field_1923, y + field_1924, z + field_1925);
	}

	public void method_1562(class_18 world, int x, int y, int z, class_25 box, ArrayList<class_25> boxes) {
		class_25 shape = method_1624(world, x, y, z);
		if (shape != null && box.method_90(shape)) boxes.add(shape);
	}

	public class_27 method_1564(class_18 world, int x, int y, int z, class_26 start, class_26 end) { return null; }
}
