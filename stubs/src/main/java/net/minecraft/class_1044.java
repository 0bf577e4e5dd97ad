package net.minecraft;

/**
 * Stand-in for the game's texture.
 */
public abstract class class_1044 {
	public abstract void load(class_3300 resources);
}
