// Stand-in for Minecraft Beta 1.7.3's class_6 (chunk data packet): its position.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class class_6 extends class_169 {
	public int field_5, field_6, field_7;

	public class_6() {}

	public class_6(int x, int y, int z, int sizeX, int sizeY, int sizeZ, class_18 world) {
		field_5 = x;
		field_6 = y;
		field_7 = z;
	}

	/**
	 * Reads the position only; the game's packet also reads sizes and chunk data.
	 */
	public void method_806(DataInputStream in) throws IOException {
		field_5 = in.readInt();
		field_6 = in.readShort();
		field_7 = in.readInt();
	}

	public void method_807(DataOutputStream out) throws IOException {
		out.writeInt(field_5);
		out.writeShort(field_6);
		out.writeInt(field_7);
	}

	public int method_798() { return 10; }
}
