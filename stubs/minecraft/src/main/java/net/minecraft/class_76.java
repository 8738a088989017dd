// Stand-in for Minecraft Beta 1.7.3's class_76 (texture manager).
package net.minecraft;

public class class_76 {
}
