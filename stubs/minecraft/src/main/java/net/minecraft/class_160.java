// Stand-in for Minecraft Beta 1.7.3's class_160 (crafting recipe).
package net.minecraft;

public interface class_160 {
	boolean method_2072(class_159 grid);
	class_31 method_2074(class_159 grid);
	int method_2071();
	class_31 method_2073();
}
