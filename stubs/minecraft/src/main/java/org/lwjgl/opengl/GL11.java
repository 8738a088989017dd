// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: no GL context here, so the calls the mod makes do nothing.
package org.lwjgl.opengl;

public final class GL11 {
	public static final int GL_POLYGON_OFFSET_FILL = 0x8037;
	/** Stand-in only: the last colour given to glColor4f. */
	public static float[] lastColor = {1.0F, 1.0F, 1.0F, 1.0F};
	/** Stand-in only: the last scale given to glScalef. */
	public static float[] lastScale;

	private GL11() {}

	public static void glColor4f(float r, float g, float b, float a) { lastColor = new float[] {r, g, b, a}; }
	public static void glDisable(int cap) {}
	public static void glEnable(int cap) {}
	public static void glPolygonOffset(float factor, float units) {}
	public static void glScalef(float x, float y, float z) { lastScale = new float[] {x, y, z}; }
	public static void glTranslatef(float x, float y, float z) {}
}
