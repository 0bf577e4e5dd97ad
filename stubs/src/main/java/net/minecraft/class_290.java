package net.minecraft;

/**
 * Stand-in for the game's vertex formats: position, texture and colour.
 */
public class class_290 {
	public static final class_293 field_1575 = new class_293();
}
