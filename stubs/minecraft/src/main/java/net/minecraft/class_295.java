// Stand-in for Minecraft Beta 1.7.3's class_295 (item entity spawn packet).
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class class_295 extends class_169 {
	public int field_1184, field_1185, field_1186, field_1187, field_1188, field_1189, field_1190;

	public class_295() {}

	public class_295(class_142 entity) {
		field_1184 = entity.field_1591;
		field_1185 = (int) Math.floor(entity.field_1600 * 32.0);
		field_1186 = (int) Math.floor(entity.field_1601 * 32.0);
		field_1187 = (int) Math.floor(entity.field_1602 * 32.0);
		field_1188 = entity.field_564.field_753;
		field_1189 = entity.field_564.field_751;
		field_1190 = entity.field_564.method_722();
	}

	/**
	 * Stops after the three position ints, unlike Minecraft's packet, which then carries three
	 * motion bytes and measures 24 bytes rather than 21.
	 */
	public void method_806(DataInputStream in) throws IOException {
		field_1184 = in.readInt();
		field_1188 = in.readShort();
		field_1189 = in.readByte();
		field_1190 = in.readShort();
		field_1185 = in.readInt();
		field_1186 = in.readInt();
		field_1187 = in.readInt();
	}

	public void method_807(DataOutputStream out) throws IOException {
		out.writeInt(field_1184);
		out.writeShort(field_1188);
		out.writeByte(field_1189);
		out.writeShort(field_1190);
		out.writeInt(field_1185);
		out.writeInt(field_1186);
		out.writeInt(field_1187);
	}

	public int method_798() { return 21; }
}
