package net.talridor.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_289;
import net.minecraft.class_2960;

/**
 * The mods' tests share this check of a drawn End sky (shipped in the stubs test jar).
 */
public class SkyDraws {
	/**
	 * Checks six quads on the six faces of the box, each with the texture and colour given and UVs
	 * spanning du by dv; returns the lower UV corner of each.
	 */
	public static Set<String> cells(List<class_289.Draw> drawn, class_2960 texture, float colour, float du, float dv) {
		Set<String> faces = new HashSet<>();
		Set<String> cells = new HashSet<>();
		for (class_289.Draw draw : drawn) {
			assertEquals(texture, draw.texture());
			float[] a = draw.vertices().get(0);
			float[] c = draw.vertices().get(2);
			for (int axis = 0; axis < 3; ++axis) {
				if (Math.round(a[axis]) == Math.round(c[axis])) {
					faces.add(axis + ":" + Math.round(a[axis]));
				}
			}
			assertEquals(du, Math.abs(a[3] - c[3]), 1e-5);
			assertEquals(dv, Math.abs(a[4] - c[4]), 1e-5);
			cells.add(Math.min(a[3], c[3]) + "," + Math.min(a[4], c[4]));
			for (float[] v : draw.vertices()) {
				assertEquals(colour, v[5]);
			}
		}
		assertEquals(Set.of("0:-100", "0:100", "1:-100", "1:100", "2:-100", "2:100"), faces);
		return cells;
	}
}
