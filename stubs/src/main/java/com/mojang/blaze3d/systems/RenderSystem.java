package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/**
 * Stand-in for the game's RenderSystem: keeps the render state and the bound texture, draws nothing.
 */
public class RenderSystem {
	public static boolean alphaTest = true;
	public static boolean blend = false;
	public static boolean depthMask = true;
	public static Object shader;
	public static class_2960 boundTexture;

	public static void disableAlphaTest() {
		alphaTest = false;
	}

	public static void enableAlphaTest() {
		alphaTest = true;
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	/**
	 * Does nothing here, while the game's method sets the usual source-alpha blend function.
	 */
	public static void defaultBlendFunc() {
	}

	public static void depthMask(boolean mask) {
		depthMask = mask;
	}

	public static void enableTexture() {
	}

	public static void setShader(Supplier<?> program) {
		shader = program.get();
	}

	public static void setShaderTexture(int unit, class_2960 id) {
		boundTexture = id;
	}
}
