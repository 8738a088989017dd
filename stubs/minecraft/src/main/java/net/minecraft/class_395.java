// Stand-in for Minecraft Beta 1.7.3's class_395 (block with a block entity).
package net.minecraft;

public abstract class class_395 extends class_17 {
	protected class_395(int id) {
		super(id);
		field_1940[id] = true;
	}
}
