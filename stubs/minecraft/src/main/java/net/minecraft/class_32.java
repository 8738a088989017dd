// Stand-in for Minecraft Beta 1.7.3's class_32 (screen, with the drawing helpers it inherits).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class class_32 {
	public Minecraft field_151;
	public int field_152, field_153;
	protected List<class_33> field_154 = new ArrayList<>();
	protected class_34 field_156 = new class_34();
	protected float field_2522;

	/**
	 * Draws nothing in this stub, unlike Minecraft's screen, which draws each button in field_154.
	 */
	public void method_118(int mouseX, int mouseY, float delta) {}
	public void method_119() {}
	protected void method_120(class_33 button) {}
	public boolean method_121() { return true; }
	public void method_134() {}
	protected void method_1933(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {}
	public void method_1934(class_34 font, String text, int x, int y, int color) {
		font.method_1903(text, x - font.method_1901(text) / 2, y, color);
	}
	public void method_1936(int x, int y, int u, int v, int width, int height) {}
}
