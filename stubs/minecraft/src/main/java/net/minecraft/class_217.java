// Stand-in for Minecraft Beta 1.7.3's class_217 (statistics by id).
package net.minecraft;

public class class_217 {
	public static class_139[] field_808 = new class_139[256];
	public static class_139[] field_809 = new class_139[256];
	public static class_139[] field_810 = new class_139[256];
	public static class_139[] field_811 = new class_139[256];
}
