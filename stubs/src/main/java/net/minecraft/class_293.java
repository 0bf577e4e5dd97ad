package net.minecraft;

/**
 * Stand-in for the game's vertex format and its draw modes.
 */
public class class_293 {
	public enum class_5596 {
		field_27382
	}
}
