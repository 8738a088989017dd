// Stand-in for Minecraft Beta 1.7.3's class_448 (region world storage source).
package net.minecraft;

import java.io.File;

public class class_448 {
	private final File field_1706;

	public class_448(File dir) { field_1706 = dir; }
}
