// Stand-in for Minecraft Beta 1.7.3's class_134 (inventory): slot get and set.
package net.minecraft;

public interface class_134 {
	class_31 method_954(int slot);
	void method_950(int slot, class_31 stack);
}
