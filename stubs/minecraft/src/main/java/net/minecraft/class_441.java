// Stand-in for Minecraft Beta 1.7.3's class_441 (blocks update packet).
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class class_441 extends class_169 {
	public int field_2153, field_2154;
	public short[] field_2155;
	public byte[] field_2156, field_2157;
	public int field_2158;

	public void method_806(DataInputStream in) throws IOException {
		field_2153 = in.readInt();
		field_2154 = in.readInt();
		field_2158 = in.readShort() & 0xFFFF;
		field_2155 = new short[field_2158];
		field_2156 = new byte[field_2158];
		field_2157 = new byte[field_2158];
		for (int i = 0; i < field_2158; i++) field_2155[i] = in.readShort();
		in.readFully(field_2156);
		in.readFully(field_2157);
	}

	public void method_807(DataOutputStream out) throws IOException {
		out.writeInt(field_2153);
		out.writeInt(field_2154);
		out.writeShort(field_2158);
		for (int i = 0; i < field_2158; i++) out.writeShort(field_2155[i]);
		out.write(field_2156, 0, field_2158);
		out.write(field_2157, 0, field_2158);
	}

	public int method_798() { return 10 + field_2158 * 4; }
}
