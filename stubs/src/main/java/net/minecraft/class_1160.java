package net.minecraft;

/**
 * Stand-in for the game's 3D vector, used here as a rotation axis.
 */
public class class_1160 {
	public static final class_1160 field_20703 = new class_1160(1, 0, 0);
	public static final class_1160 field_20707 = new class_1160(0, 0, 1);
	private final float x;
	private final float y;
	private final float z;

	public class_1160(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_1159 method_23214(float degrees) {
		return class_1159.rotation(x, y, z, degrees);
	}
}
