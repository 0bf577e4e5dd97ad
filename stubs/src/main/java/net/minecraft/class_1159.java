package net.minecraft;

/**
 * Stand-in for the game's 4x4 matrix, row-major and immutable.
 */
public class class_1159 {
	private final float[] m;

	private class_1159(float[] m) {
		this.m = m;
	}

	public static class_1159 identity() {
		return new class_1159(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 });
	}

	/**
	 * A rotation by the given degrees about the unit axis (x, y, z).
	 */
	public static class_1159 rotation(float x, float y, float z, float degrees) {
		float c = (float) Math.cos(Math.toRadians(degrees));
		float s = (float) Math.sin(Math.toRadians(degrees));
		float t = 1 - c;
		return new class_1159(new float[] {
				c + x * x * t, x * y * t - z * s, x * z * t + y * s, 0,
				y * x * t + z * s, c + y * y * t, y * z * t - x * s, 0,
				z * x * t - y * s, z * y * t + x * s, c + z * z * t, 0,
				0, 0, 0, 1 });
	}

	/**
	 * Builds and returns a new matrix, leaving both operands as they were, while the game's matrix
	 * multiply changes the receiver in place.
	 */
	public class_1159 multiply(class_1159 other) {
		float[] r = new float[16];
		for (int row = 0; row < 4; ++row) {
			for (int col = 0; col < 4; ++col) {
				for (int k = 0; k < 4; ++k) {
					r[row * 4 + col] += m[row * 4 + k] * other.m[k * 4 + col];
				}
			}
		}
		return new class_1159(r);
	}

	public float[] transform(float x, float y, float z) {
		float[] r = new float[3];
		for (int row = 0; row < 3; ++row) {
			r[row] = m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z + m[row * 4 + 3];
		}
		return r;
	}
}
