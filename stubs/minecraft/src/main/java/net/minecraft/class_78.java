// Stand-in for Minecraft Beta 1.7.3's block sound group (the type of class_17.field_1926).
package net.minecraft;

public class class_78 {
	private final String name;
	private final float volume, pitch;

	public class_78(String name, float volume, float pitch) {
		this.name = name;
		this.volume = volume;
		this.pitch = pitch;
	}

	public float method_1976() { return volume; }
	public float method_1977() { return pitch; }
	public String method_1978() { return "step." + name; }
	public String method_1979() { return "step." + name; }
}
