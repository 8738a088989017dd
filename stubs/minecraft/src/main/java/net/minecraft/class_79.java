// Stand-in for Minecraft Beta 1.7.3's server chunk cache (the type of class_73.field_273).
package net.minecraft;

public class class_79 implements class_51 {
	public boolean field_933;
}
