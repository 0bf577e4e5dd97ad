package net.minecraft;

import java.io.InputStream;

/**
 * Stand-in for the game's resource: the pack it came from, its stream and its metadata stream.
 */
public interface class_3298 {
	String packName();

	InputStream inputStream();

	InputStream metadata();
}
