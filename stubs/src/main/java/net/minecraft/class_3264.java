package net.minecraft;

/**
 * Stand-in for the game's resource type: the folder of a pack it reads.
 */
public enum class_3264 {
	CLIENT_RESOURCES("assets");

	final String directory;

	class_3264(String directory) {
		this.directory = directory;
	}
}
