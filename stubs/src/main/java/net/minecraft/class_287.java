package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's buffer builder: collects vertices, each {x, y, z, u, v, r, g, b, a}
 * with the position already through the matrix.
 */
public class class_287 {
	final List<float[]> vertices = new ArrayList<>();
	private float[] vertex;

	public void method_1328(int mode, class_293 format) {
		vertices.clear();
	}

	public void method_1328(class_293.class_5596 mode, class_293 format) {
		vertices.clear();
	}

	public class_287 method_22918(class_1159 matrix, float x, float y, float z) {
		vertex = new float[9];
		System.arraycopy(matrix.transform(x, y, z), 0, vertex, 0, 3);
		return this;
	}

	public class_287 method_22913(float u, float v) {
		vertex[3] = u;
		vertex[4] = v;
		return this;
	}

	public class_287 method_1336(int red, int green, int blue, int alpha) {
		vertex[5] = red;
		vertex[6] = green;
		vertex[7] = blue;
		vertex[8] = alpha;
		return this;
	}

	public void method_1344() {
		vertices.add(vertex);
	}
}
