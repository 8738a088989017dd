// Stand-in for Minecraft Beta 1.7.3's class_609 (achievements screen): its terrain background.
package net.minecraft;

public class class_609 extends class_32 {
	protected void method_1998(int mouseX, int mouseY, float delta) {
		int sprite = 1;
		this.method_1936(0, 0, (sprite & 15) << 4, sprite >> 4 << 4, 16, 16);
	}
}
