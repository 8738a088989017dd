// Stand-in for Minecraft Beta 1.7.3's class_136 (player inventory).
package net.minecraft;

public class class_136 implements class_134 {
	public class_31[] field_746 = new class_31[36];
	public class_31[] field_747 = new class_31[4];

	public class_31 method_693(int slot) { return field_747[slot]; }
	public class_31 method_954(int slot) { return slot < 36 ? field_746[slot] : field_747[slot - 36]; }

	public void method_950(int slot, class_31 stack) {
		if (slot < 36) field_746[slot] = stack;
		else field_747[slot - 36] = stack;
	}

	/**
	 * Skips merging into matching stacks, which the game does first.
	 */
	public boolean method_685(class_31 stack) {
		for (int i = 0; i < field_746.length; i++) {
			if (field_746[i] == null) {
				field_746[i] = new class_31(stack.field_753, stack.field_751, stack.method_722());
				stack.field_751 = 0;
				return true;
			}
		}
		return false;
	}
}
