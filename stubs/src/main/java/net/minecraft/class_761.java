package net.minecraft;

/**
 * Stand-in for the game's world renderer: its End sky is method_3250, which the mods overwrite.
 */
public class class_761 implements class_4013, AutoCloseable {
	private final class_1060 field_4057;
	private static final class_2960 field_4061 = new class_2960("textures/environment/end_sky.png");
	private final class_310 field_4088;

	public class_761(class_310 client, class_4599 buffers) {
		this.field_4088 = client;
		this.field_4057 = client.method_1531();
	}

	/**
	 * The game renders the sky of the End through this each frame.
	 */
	public void renderSky(class_4587 matrices) {
		method_3250(matrices);
	}

	/**
	 * The stand-in's own End sky draws nothing.
	 */
	private void method_3250(class_4587 matrices) {
	}

	@Override
	public void close() {
	}
}
