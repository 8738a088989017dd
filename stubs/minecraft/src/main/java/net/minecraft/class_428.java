// Stand-in for Minecraft Beta 1.7.3's class_428 (tool material).
package net.minecraft;

public class class_428 {
}
