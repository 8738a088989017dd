// Stand-in for Minecraft Beta 1.7.3's class_83 (NBT IO): named tags in the game's binary form.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class class_83 {
	/**
	 * The root always gets an empty name and method_337 drops the one it reads, while the game
	 * keeps the compound's own name.
	 */
	public static void method_335(class_8 nbt, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		write(nbt, out);
	}

	public static class_8 method_337(DataInput in) throws IOException {
		if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (class_8) read(10, in, false);
	}

	/**
	 * Values are plain Java objects here, wrapped only for floats and doubles in lists, while in
	 * the game every value is a tag object.
	 */
	private static int type(Object tag) {
		if (tag instanceof Byte) return 1;
		if (tag instanceof Short) return 2;
		if (tag instanceof Integer) return 3;
		if (tag instanceof Long) return 4;
		if (tag instanceof Float || tag instanceof class_358) return 5;
		if (tag instanceof Double || tag instanceof class_419) return 6;
		if (tag instanceof byte[]) return 7;
		if (tag instanceof String) return 8;
		if (tag instanceof class_202) return 9;
		if (tag instanceof class_8) return 10;
		throw new IllegalArgumentException("Not a tag: " + tag);
	}

	private static void write(Object tag, DataOutput out) throws IOException {
		switch (type(tag)) {
			case 1 -> out.writeByte((Byte) tag);
			case 2 -> out.writeShort((Short) tag);
			case 3 -> out.writeInt((Integer) tag);
			case 4 -> out.writeLong((Long) tag);
			case 5 -> out.writeFloat(tag instanceof class_358 f ? f.field_1336 : (Float) tag);
			case 6 -> out.writeDouble(tag instanceof class_419 d ? d.field_1680 : (Double) tag);
			case 7 -> { out.writeInt(((byte[]) tag).length); out.write((byte[]) tag); }
			case 8 -> out.writeUTF((String) tag);
			case 9 -> {
				class_202 list = (class_202) tag;
				out.writeByte(list.items.isEmpty() ? 1 : type(list.items.get(0)));
				out.writeInt(list.items.size());
				for (Object item : list.items) write(item, out);
			}
			default -> {
				for (Map.Entry<String, Object> e : ((class_8) tag).values.entrySet()) {
					out.writeByte(type(e.getValue()));
					out.writeUTF(e.getKey());
					write(e.getValue(), out);
				}
				out.writeByte(0);
			}
		}
	}

	private static Object read(int type, DataInput in, boolean inList) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: { float f = in.readFloat(); return inList ? new class_358(f) : f; }
			case 6: { double d = in.readDouble(); return inList ? new class_419(d) : d; }
			case 7: { byte[] b = new byte[in.readInt()]; in.readFully(b); return b; }
			case 8: return in.readUTF();
			case 9: {
				class_202 list = new class_202();
				int itemType = in.readByte();
				for (int i = in.readInt(); i > 0; i--) list.items.add(read(itemType, in, true));
				return list;
			}
			case 10: {
				class_8 nbt = new class_8();
				for (int t = in.readByte(); t != 0; t = in.readByte()) {
					String key = in.readUTF();
					nbt.values.put(key, read(t, in, false));
				}
				return nbt;
			}
			default: throw new IOException("Unknown tag type " + type);
		}
	}
}
