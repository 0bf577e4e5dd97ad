package net.minecraft;

/**
 * Stand-in for the game's resource reload listener, implemented by the world renderer.
 */
public interface class_4013 {
}
