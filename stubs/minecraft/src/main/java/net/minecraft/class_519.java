// Stand-in for Minecraft Beta 1.7.3's class_519 (biome source).
package net.minecraft;

import java.util.Arrays;

public class class_519 {
	public double[] field_2235, field_2236;

	public void method_1788(int x, int z, int width, int depth) {
		field_2235 = new double[width * depth];
		field_2236 = new double[width * depth];
		Arrays.fill(field_2235, 0.5);
		Arrays.fill(field_2236, 0.5);
	}
}
