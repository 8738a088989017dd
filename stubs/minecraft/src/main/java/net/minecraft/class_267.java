// Stand-in for Minecraft Beta 1.7.3's class_267 (sound entry).
package net.minecraft;

import java.net.URL;

public class class_267 {
	public URL field_2127;

	public class_267(String name, URL url) {
		field_2127 = url;
	}
}
