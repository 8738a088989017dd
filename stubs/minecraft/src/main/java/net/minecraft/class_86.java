// Stand-in for Minecraft Beta 1.7.3's class_86 (player renderer): the worn armour texture.
package net.minecraft;

public class class_86 extends class_579 {
	protected boolean method_344(class_54 player, int pass, float delta) {
		class_31 stack = player.field_519.method_693(3 - pass);
		if (stack == null) return false;
		this.method_2026("/armor/cloth_" + (pass == 2 ? 2 : 1) + ".png");
		return true;
	}
}
