// Stand-in for Minecraft Beta 1.7.3's class_14 (block view).
package net.minecraft;

public interface class_14 {
	int method_1776(int x, int y, int z);
	int method_1778(int x, int y, int z);
	class_519 method_1781();
}
