// Stand-in for Minecraft Beta 1.7.3's class_24 (achievement).
package net.minecraft;

public class class_24 {
	private final class_31 field_1205;

	public class_24(class_31 icon) { field_1205 = icon; }
}
