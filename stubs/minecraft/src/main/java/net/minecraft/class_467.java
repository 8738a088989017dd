// Stand-in for Minecraft Beta 1.7.3's class_467 (portal travel agent).
package net.minecraft;

public class class_467 {
	public void method_1530(class_18 world, class_57 entity) {}
}
