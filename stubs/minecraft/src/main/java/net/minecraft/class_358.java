// Stand-in for Minecraft Beta 1.7.3's class_358 (NBT float tag).
package net.minecraft;

public class class_358 {
	public float field_1336;

	public class_358(float value) { field_1336 = value; }
}
