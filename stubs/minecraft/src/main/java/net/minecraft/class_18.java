// Stand-in for Minecraft Beta 1.7.3's class_18 (world): blocks go to its chunks, made on demand.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class class_18 implements class_14 {
	public Random field_214 = new Random();
	public class_50 field_216;
	public boolean field_180;
	public List<class_54> field_200 = new ArrayList<>();
	protected final class_52 field_219;
	private Set<class_515> field_194 = new HashSet<>();
	private final Map<Long, class_43> chunks = new HashMap<>();
	private final class_519 biomes = new class_519();

	public class_18(class_52 storage, class_50 dimension) {
		field_219 = storage;
		field_216 = dimension != null ? dimension : new class_50();
	}

	public class_18(class_18 world, class_50 dimension) {
		this(world.field_219, dimension);
		field_180 = world.field_180;
	}

	public class_43 method_214(int chunkX, int chunkZ) {
		return chunks.computeIfAbsent((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL, k -> new class_43(this, chunkX, chunkZ));
	}

	public int method_1776(int x, int y, int z) {
		return y < 0 || y >= 128 ? 0 : method_214(x >> 4, z >> 4).method_859(x & 15, y, z & 15);
	}

	public int method_1778(int x, int y, int z) {
		return y < 0 || y >= 128 ? 0 : method_214(x >> 4, z >> 4).field_957.method_1703(x & 15, y, z & 15);
	}

	public class_519 method_1781() { return biomes; }

	public void method_215(int x, int y, int z, int blockId) {
		class_17 block = class_17.field_1937[blockId & 255];
		if (block != null) method_246(x, y, z);
	}

	/**
	 * Draws no particle; the game forwards this to its world listeners.
	 */
	public void method_178(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
	}

	public void method_166(class_56 type, int x1, int y1, int z1, int x2, int y2, int z2) {}
	public void method_240(int x, int z, int y1, int y2) {}
	public void method_246(int x, int y, int z) {}
	public void method_248() {
		field_194.clear();
		for (class_54 player : field_200) field_194.add(new class_515((int) Math.floor(player.field_1600 / 16.0), (int) Math.floor(player.field_1602 / 16.0)));
	}

	/** Stand-in only: the world renderers told of world events, and the call that tells them. */
	public final List<class_471> worldRenderers = new ArrayList<>();

	public void worldEvent(class_54 player, int event, int x, int y, int z, int data) {
		for (class_471 renderer : worldRenderers) renderer.method_1152(player, event, x, y, z, data);
	}

	/**
	 * Fixed spawn point here, not the one stored in the world's properties.
	 */
	public class_63 method_258() { return new class_63(0, 64, 0); }

	/**
	 * Always succeeds, tracking only players; the game also files the entity in its chunk and
	 * entity list.
	 */
	public boolean method_210(class_57 entity) {
		entity.field_1596 = this;
		if (entity instanceof class_54 player) field_200.add(player);
		return true;
	}

	public void method_236(class_57 entity) {
		entity.field_1630 = true;
		field_200.remove(entity);
	}

	public void method_193(class_57 entity, boolean force) {}
}
