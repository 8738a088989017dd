// Stand-in for Minecraft Beta 1.7.3's class_43 (chunk): block bytes, nibble arrays, block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_43 {
	public byte[] field_954 = new byte[32768];
	public class_257 field_957 = new class_257(32768);
	public class_257 field_958 = new class_257(32768);
	public byte[] field_960 = new byte[256];
	public int field_961;
	public class_18 field_956;
	public int field_962, field_963;
	public boolean field_967;
	public Map<class_339, class_55> field_964 = new HashMap<>();

	public class_43(class_18 world, int chunkX, int chunkZ) {
		field_956 = world;
		field_962 = chunkX;
		field_963 = chunkZ;
	}

	public int method_859(int x, int y, int z) { return field_954[x << 11 | z << 7 | y] & 0xFF; }

	public boolean method_860(int x, int y, int z, int id) { return (field_954[x << 11 | z << 7 | y] & 0xFF) != id && method_861(x, y, z, id, 0); }

	/**
	 * Writes only the id and metadata and sets the modified flag, unlike Minecraft's chunk, which
	 * also updates height map and light and notifies the old and new block.
	 */
	public boolean method_861(int x, int y, int z, int id, int meta) {
		if ((field_954[x << 11 | z << 7 | y] & 0xFF) == id && field_957.method_1703(x, y, z) == meta) return false;
		field_954[x << 11 | z << 7 | y] = (byte) id;
		field_957.method_1704(x, y, z, meta);
		field_967 = true;
		return true;
	}

	public void method_876(int x, int y, int z, int meta) {
		field_957.method_1704(x, y, z, meta);
		field_967 = true;
	}

	public void method_862(int x, int y, int z, class_55 blockEntity) {
		blockEntity.field_1238 = field_956;
		blockEntity.field_1239 = field_962 * 16 + x;
		blockEntity.field_1240 = y;
		blockEntity.field_1241 = field_963 * 16 + z;
		blockEntity.method_1073();
		field_964.put(new class_339(x, y, z), blockEntity);
	}

	public class_55 method_882(int x, int y, int z) { return field_964.get(new class_339(x, y, z)); }

	public int method_874(int x, int z) { return field_960[z << 4 | x] & 0xFF; }
	public void method_873() {}
	public void method_892() {}
	private void method_887(int x, int z) {}
}
