// Stand-in for Minecraft Beta 1.7.3's class_169 (packet).
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Unlike the game's packet class, this stub has no method that hands a packet to a network
 * handler, and no table of packet ids.
 */
public abstract class class_169 {
	public abstract void method_806(DataInputStream in) throws IOException;
	public abstract void method_807(DataOutputStream out) throws IOException;
	public abstract int method_798();
}
