// Stands in for OSL's net.ornithemc.osl.networking.api.PacketBuffer.
package net.ornithemc.osl.networking.api;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A payload: written in order by the sender, read back in the same order by the receiver.
 */
public class PacketBuffer {
    private ByteBuffer buffer;

    /** An empty buffer to write into. */
    public PacketBuffer() {
        buffer = ByteBuffer.allocate(64);
    }

    /** A buffer that reads {@code bytes} from the start. */
    public PacketBuffer(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    /** The bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    private ByteBuffer room(int size) {
        if (buffer.remaining() < size) {
            ByteBuffer grown = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + size));
            grown.put(buffer.flip());
            buffer = grown;
        }
        return buffer;
    }

    public void writeInt(int value) {
        room(4).putInt(value);
    }

    public int readInt() {
        return buffer.getInt();
    }

    public void writeShort(int value) {
        room(2).putShort((short) value);
    }

    public short readShort() {
        return buffer.getShort();
    }

    public void writeByte(int value) {
        room(1).put((byte) value);
    }

    public byte readByte() {
        return buffer.get();
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public void writeFloat(float value) {
        room(4).putFloat(value);
    }

    public float readFloat() {
        return buffer.getFloat();
    }

    public void writeDouble(double value) {
        room(8).putDouble(value);
    }

    public double readDouble() {
        return buffer.getDouble();
    }

    /** Seven bits a byte, low bits first; the high bit says more follow. */
    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    /** A var-int length, then the bytes. */
    public void writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        room(bytes.length).put(bytes);
    }

    public byte[] readByteArray() {
        byte[] bytes = new byte[readVarInt()];
        buffer.get(bytes);
        return bytes;
    }

    /** The UTF-8 bytes as a byte array. */
    public void writeString(String s) {
        writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }

    public String readString() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }
}
