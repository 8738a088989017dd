// Stand-in for Minecraft Beta 1.7.3's class_56 (light type).
package net.minecraft;

public enum class_56 {
	field_2757,
	field_2758
}
