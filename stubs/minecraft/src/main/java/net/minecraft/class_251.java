// Stand-in for Minecraft Beta 1.7.3's class_251 (region chunk storage).
package net.minecraft;

import java.io.File;

public class class_251 implements class_243 {
	public class_251(File dir) {}
}
