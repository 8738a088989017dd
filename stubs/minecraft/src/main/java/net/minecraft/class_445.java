// Stand-in for Minecraft Beta 1.7.3's class_445 (chunk NBT form): blocks, data and block entities.
package net.minecraft;

public class class_445 {
	/**
	 * Reads only blocks, metadata and block entities, as method_1480 writes only those, unlike
	 * Minecraft, which also keeps light, height map, entities and the populated flag.
	 */
	public static class_43 method_1479(class_18 world, class_8 nbt) {
		class_43 chunk = new class_43(world, nbt.method_1027("xPos"), nbt.method_1027("zPos"));
		byte[] blocks = nbt.method_1032("Blocks");
		System.arraycopy(blocks, 0, chunk.field_954, 0, Math.min(blocks.length, chunk.field_954.length));
		byte[] data = nbt.method_1032("Data");
		System.arraycopy(data, 0, chunk.field_957.data, 0, Math.min(data.length, chunk.field_957.data.length));
		class_202 blockEntities = nbt.method_1034("TileEntities");
		for (int i = 0; i < blockEntities.method_1398(); i++) {
			class_55 blockEntity = class_55.method_1068((class_8) blockEntities.method_1396(i));
			if (blockEntity != null) {
				chunk.method_862(blockEntity.field_1239 & 15, blockEntity.field_1240, blockEntity.field_1241 & 15, blockEntity);
			}
		}
		return chunk;
	}

	public static void method_1480(class_43 chunk, class_18 world, class_8 nbt) {
		nbt.method_1015("xPos", chunk.field_962);
		nbt.method_1015("zPos", chunk.field_963);
		nbt.method_1022("Blocks", chunk.field_954.clone());
		nbt.method_1022("Data", chunk.field_957.data.clone());
		class_202 blockEntities = new class_202();
		for (class_55 blockEntity : chunk.field_964.values()) {
			class_8 tag = new class_8();
			blockEntity.method_1078(tag);
			blockEntities.method_1397(tag);
		}
		nbt.method_1017("TileEntities", blockEntities);
	}
}
