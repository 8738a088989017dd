// Stand-in for Minecraft Beta 1.7.3's class_335 (respawn packet, carrying the dimension).
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class class_335 extends class_169 {
	private byte dimension;

	public class_335(byte dimension) { this.dimension = dimension; }

	public void method_806(DataInputStream in) throws IOException { dimension = in.readByte(); }
	public void method_807(DataOutputStream out) throws IOException { out.writeByte(dimension); }
	public int method_798() { return 1; }
}
