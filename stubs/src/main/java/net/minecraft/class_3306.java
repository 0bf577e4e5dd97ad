package net.minecraft;

import java.io.InputStream;

/**
 * Stand-in for the game's resource, as a resource manager returns it.
 */
public record class_3306(String packName, class_2960 id, InputStream inputStream, InputStream metadata) implements class_3298 {
}
