// Stand-in for Minecraft Beta 1.7.3's class_75 (particle manager): block particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_75 {
	private final class_18 world;
	/** Stand-in only: the block particles made so far. */
	public final List<class_563> particles = new ArrayList<>();

	public class_75(class_18 world) { this.world = world; }

	public void method_321(int x, int y, int z, int side) {
		class_17 block = class_17.field_1937[world.method_1776(x, y, z)];
		if (block == null) return;
		particles.add(new class_563(world, x + 0.5, y + 0.5, z + 0.5, 0.0, 0.0, 0.0, block, side, world.method_1778(x, y, z)));
	}

	public void method_322(int x, int y, int z, int blockId, int meta) {
		class_17 block = class_17.field_1937[blockId];
		if (block == null) return;
		particles.add(new class_563(world, x + 0.5, y + 0.5, z + 0.5, 0.0, 0.0, 0.0, block, -1, meta));
	}
}
