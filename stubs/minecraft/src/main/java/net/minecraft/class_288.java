// Stand-in for Minecraft Beta 1.7.3's class_288 (spawn entry).
package net.minecraft;

public class class_288 {
	public Class<?> field_1168;

	public class_288(Class<?> type, int weight) {
		field_1168 = type;
	}
}
