// Stand-in for Minecraft Beta 1.7.3's class_138 (furnace block entity): its slots, their NBT and the fuel time.
package net.minecraft;

public class class_138 extends class_55 implements class_134 {
	private class_31[] stacks = new class_31[3];

	public class_31 method_954(int slot) { return stacks[slot]; }
	public void method_950(int slot, class_31 stack) { stacks[slot] = stack; }

	/**
	 * Only Items here, in and out; the game also keeps BurnTime and CookTime.
	 */
	public void method_1077(class_8 nbt) {
		super.method_1077(nbt);
		stacks = new class_31[3];
		class_202 items = nbt.method_1034("Items");
		for (int i = 0; i < items.method_1398(); i++) {
			class_8 tag = (class_8) items.method_1396(i);
			int slot = tag.method_1027("Slot");
			if (slot >= 0 && slot < stacks.length) {
				stacks[slot] = new class_31(0, 0, 0);
				stacks[slot].method_713(tag);
			}
		}
	}

	public void method_1078(class_8 nbt) {
		super.method_1078(nbt);
		class_202 items = new class_202();
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i] == null) continue;
			class_8 tag = stacks[i].method_706(new class_8());
			tag.method_1015("Slot", i);
			items.method_1397(tag);
		}
		nbt.method_1017("Items", items);
	}

	/**
	 * Only coal and sticks fuel here.
	 */
	private int method_1280(class_31 stack) {
		if (stack == null) return 0;
		return stack.field_753 == 263 ? 1600 : stack.field_753 == 280 ? 100 : 0;
	}
}
