// Stand-in for Minecraft Beta 1.7.3's class_76 (texture manager): reads an image of the class path and uploads it.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class class_76 {
	/** Stand-in only: the last image uploaded. */
	public BufferedImage lastImage;

	public int method_1100(String path) {
		try (InputStream in = class_76.class.getResourceAsStream(path)) {
			method_1089(ImageIO.read(in), 1);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return 1;
	}

	public void method_1089(BufferedImage image, int id) { lastImage = image; }
}
