package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.file.Path;

import net.minecraft.class_1060;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3294;
import net.minecraft.class_4587;
import net.minecraft.class_4599;
import net.minecraft.class_761;

/**
 * Stand-in for the game's main: loads the resource pack folders given (the last on top), renders
 * one frame of the End sky and prints what was drawn and the render state left behind.
 */
public class Main {
	public static void main(String[] args) {
		class_3294 resources = new class_3294(class_3264.CLIENT_RESOURCES);
		for (String pack : args) {
			resources.field_14283.add(new class_3262(Path.of(pack)));
		}
		class_761 renderer = new class_761(new class_310(new class_1060(resources)), new class_4599());
		renderer.renderSky(new class_4587());
		for (class_289.Draw draw : class_289.method_1348().drawn) {
			System.out.println("quad " + draw.texture());
			for (float[] v : draw.vertices()) {
				System.out.printf("  pos (%d, %d, %d) uv (%.3f, %.3f) colour (%.0f, %.0f, %.0f, %.0f)%n", Math.round(v[0]), Math.round(v[1]),
						Math.round(v[2]), v[3], v[4], v[5], v[6], v[7], v[8]);
			}
		}
		System.out.printf("depth mask %s, blend %s, alpha test %s%n", RenderSystem.depthMask, RenderSystem.blend, RenderSystem.alphaTest);
	}
}
