// Stand-in for Minecraft Beta 1.7.3's class_73 (server world).
package net.minecraft;

public class class_73 extends class_18 {
	public class_79 field_273 = new class_79();

	public class_73(class_52 storage, class_50 dimension) { super(storage, dimension); }
}
