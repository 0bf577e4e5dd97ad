package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's tessellator: each draw is recorded with the bound texture instead of
 * being sent to a GPU.
 */
public class class_289 {
	private static final class_289 INSTANCE = new class_289();
	private final class_287 buffer = new class_287();
	public final List<Draw> drawn = new ArrayList<>();

	/**
	 * One draw: its texture and its vertices, each {x, y, z, u, v, r, g, b, a}.
	 */
	public record Draw(class_2960 texture, List<float[]> vertices) {
	}

	public static class_289 method_1348() {
		return INSTANCE;
	}

	public class_287 method_1349() {
		return buffer;
	}

	public void method_1350() {
		drawn.add(new Draw(RenderSystem.boundTexture, List.copyOf(buffer.vertices)));
		buffer.vertices.clear();
	}
}
