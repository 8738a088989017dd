// Stand-in for Minecraft Beta 1.7.3's class_236 (inventory contents packet).
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class class_236 extends class_169 {
	public class_31[] field_870;

	/**
	 * Reads no window id byte before the count, unlike Minecraft's packet, so method_798 comes out
	 * one byte short.
	 */
	public void method_806(DataInputStream in) throws IOException {
		field_870 = new class_31[in.readShort()];
		for (int i = 0; i < field_870.length; i++) {
			short id = in.readShort();
			if (id >= 0) field_870[i] = new class_31(id, in.readByte(), in.readShort());
		}
	}

	public void method_807(DataOutputStream out) throws IOException {
		out.writeShort(field_870.length);
		for (class_31 stack : field_870) {
			out.writeShort(stack == null ? -1 : stack.field_753);
			if (stack != null) {
				out.writeByte(stack.field_751);
				out.writeShort(stack.method_722());
			}
		}
	}

	public int method_798() { return 2 + field_870.length * 5; }
}
