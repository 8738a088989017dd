// Stand-in for Minecraft Beta 1.7.3's class_293 (handled screen): the hovered stack's tooltip.
package net.minecraft;

public abstract class class_293 extends class_32 {
	public class_71 field_1152;

	public void method_118(int mouseX, int mouseY, float delta) {
		super.method_118(mouseX, mouseY, delta);
		class_133 slot = method_986(mouseX, mouseY);
		if (slot == null || !slot.method_476()) return;
		method_1933(mouseX, mouseY, mouseX + 16, mouseY + 16, 0x80FFFFFF, 0x80FFFFFF);
		String name = "item." + slot.method_472().field_753;
		int x = mouseX + 12, y = mouseY - 12;
		method_1933(x - 3, y - 3, x + field_156.method_1901(name) + 3, y + 8 + 3, 0xC0000000, 0xC0000000);
		field_156.method_1903(name, x, y, -1);
	}

	/** Stand-in only: the slot under the mouse. */
	public class_133 hoveredSlot;

	private class_133 method_986(int mouseX, int mouseY) { return hoveredSlot; }
}
