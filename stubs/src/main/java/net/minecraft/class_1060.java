package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's texture manager. field_5287 is public, as the access widener that 003
 * needs makes it.
 */
public class class_1060 {
	public final class_3300 field_5287;
	private final Map<class_2960, class_1044> field_5286 = new HashMap<>();

	public class_1060(class_3300 resourceContainer) {
		this.field_5287 = resourceContainer;
	}

	public void method_4616(class_2960 id, class_1044 texture) {
		texture.load(field_5287);
		field_5286.put(id, texture);
	}

	public class_1044 getTexture(class_2960 id) {
		return field_5286.get(id);
	}

	public void method_22813(class_2960 id) {
		bindTextureInner(id);
	}

	private void bindTextureInner(class_2960 id) {
		if (!field_5286.containsKey(id)) {
			method_4616(id, new class_1049(id));
		}
		RenderSystem.boundTexture = id;
	}
}
