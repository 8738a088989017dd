// Stand-in for Minecraft Beta 1.7.3's class_238 (spawn group).
package net.minecraft;

public enum class_238 {
	field_942,
	field_943,
	field_944
}
