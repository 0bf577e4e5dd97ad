package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the game's resource pack: a folder holding assets/namespace/path.
 */
public record class_3262(Path root) {
	private Path path(class_3264 type, class_2960 id) {
		return root.resolve(type.directory).resolve(id.method_12836()).resolve(id.method_12832());
	}

	public boolean method_14411(class_3264 type, class_2960 id) {
		return Files.isRegularFile(path(type, id));
	}

	public InputStream open(class_3264 type, class_2960 id) throws IOException {
		return Files.newInputStream(path(type, id));
	}

	public String method_14409() {
		return root.getFileName().toString();
	}
}
