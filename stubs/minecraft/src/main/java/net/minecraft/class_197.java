// Stand-in for Minecraft Beta 1.7.3's class_197 (title screen).
package net.minecraft;

public class class_197 extends class_32 {
}
