// Stand-in for Minecraft Beta 1.7.3's class_287 (grass colours).
package net.minecraft;

public class class_287 {
	public static int method_981(double temperature, double downfall) { return 0x48B518; }
}
