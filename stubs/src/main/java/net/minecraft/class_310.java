package net.minecraft;

/**
 * Stand-in for the game's client: holds its texture manager.
 */
public class class_310 {
	private final class_1060 textureManager;

	public class_310(class_1060 textureManager) {
		this.textureManager = textureManager;
	}

	public class_1060 method_1531() {
		return textureManager;
	}
}
