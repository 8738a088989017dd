// Stand-in for Minecraft Beta 1.7.3's class_67 (tessellator): keeps the vertices it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_67 {
	public static final class_67 field_2054 = new class_67();
	/** Stand-in only: {x, y, z, u, v} of each vertex since the last start. */
	public final List<double[]> vertices = new ArrayList<>();

	public void method_1695() { vertices.clear(); }
	public void method_1697(float x, float y, float z) {}
	public void method_1688(double x, double y, double z, double u, double v) { vertices.add(new double[] {x, y, z, u, v}); }
	public void method_1685() {}
}
