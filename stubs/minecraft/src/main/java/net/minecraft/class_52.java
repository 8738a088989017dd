// Stand-in for Minecraft Beta 1.7.3's class_52 (world storage).
package net.minecraft;

public interface class_52 {
	class_243 method_1734(class_50 dimension);
}
