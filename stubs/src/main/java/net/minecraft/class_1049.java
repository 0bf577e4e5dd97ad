package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the game's texture read from the resources: its bytes, or null while missing.
 */
public class class_1049 extends class_1044 {
	private final class_2960 id;
	public byte[] image;

	public class_1049(class_2960 id) {
		this.id = id;
	}

	@Override
	public void load(class_3300 resources) {
		try (InputStream in = resources.method_14486(id).inputStream()) {
			image = in.readAllBytes();
		} catch (IOException e) {
			// As in the game, a texture no pack has stays missing.
			image = null;
		}
	}
}
