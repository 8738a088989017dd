// Stand-in for Minecraft Beta 1.7.3's class_257 (nibble array), indexed like the chunk's block bytes.
package net.minecraft;

public class class_257 {
	final byte[] data;

	public class_257(int size) { data = new byte[size >> 1]; }

	public int method_1703(int x, int y, int z) {
		int i = x << 11 | z << 7 | y;
		return data[i >> 1] >> ((i & 1) << 2) & 15;
	}

	public void method_1704(int x, int y, int z, int value) {
		int i = x << 11 | z << 7 | y;
		int shift = (i & 1) << 2;
		data[i >> 1] = (byte) (data[i >> 1] & ~(15 << shift) | (value & 15) << shift);
	}
}
