package net.minecraft;

/**
 * Stand-in for the game renderer: names the shader a sky is drawn with.
 */
public class class_757 {
	public static String method_34543() {
		return "position_tex_color";
	}
}
