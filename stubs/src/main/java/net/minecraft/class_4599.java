package net.minecraft;

/**
 * Stand-in for the game's buffer builders, passed to the world renderer and not used.
 */
public class class_4599 {
}
