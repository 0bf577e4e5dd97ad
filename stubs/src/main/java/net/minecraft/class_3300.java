package net.minecraft;

import java.io.IOException;

/**
 * Stand-in for the game's resource manager.
 */
public interface class_3300 {
	boolean method_18234(class_2960 id);

	class_3298 method_14486(class_2960 id) throws IOException;
}
