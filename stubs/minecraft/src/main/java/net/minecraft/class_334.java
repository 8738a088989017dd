// Stand-in for Minecraft Beta 1.7.3's class_334 (foliage colours).
package net.minecraft;

public class class_334 {
	public static int method_1080(double temperature, double downfall) { return 0x48B518; }
}
