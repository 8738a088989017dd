// Stand-in for Minecraft Beta 1.7.3's class_105 (cave carver).
package net.minecraft;

public class class_105 {
	/** Stand-in only: how many chunks the vanilla carving ran for. */
	public int runs;

	public void method_395(class_51 source, class_18 world, int chunkX, int chunkZ, byte[] blocks) { runs++; }
}
