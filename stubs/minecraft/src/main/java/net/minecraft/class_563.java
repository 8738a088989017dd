// Stand-in for Minecraft Beta 1.7.3's class_563 (block particle).
package net.minecraft;

public class class_563 {
	/** Stand-in only: the block and metadata it shows. */
	public final class_17 block;
	public final int meta;

	public class_563(class_18 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ,
					 class_17 block, int side, int meta) {
		this.block = block;
		this.meta = meta;
	}
}
