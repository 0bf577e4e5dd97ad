package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's resource manager of one namespace over a list of packs, the last on top.
 */
public class class_3294 implements class_3300 {
	public final List<class_3262> field_14283 = new ArrayList<>();
	private final class_3264 field_14284;

	public class_3294(class_3264 type) {
		this.field_14284 = type;
	}

	private void method_14472(class_2960 id) throws IOException {
		if (id.method_12832().contains("..")) {
			throw new IOException("Invalid relative path to resource: " + id);
		}
	}

	protected InputStream method_14476(class_2960 id, class_3262 pack) throws IOException {
		return pack.open(field_14284, id);
	}

	static class_2960 method_14473(class_2960 id) {
		return new class_2960(id.method_12836(), id.method_12832() + ".mcmeta");
	}

	@Override
	public boolean method_18234(class_2960 id) {
		for (class_3262 pack : field_14283) {
			if (pack.method_14411(field_14284, id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The stand-in's own lookup: the resource from the top pack that has it, without metadata.
	 */
	@Override
	public class_3298 method_14486(class_2960 id) throws IOException {
		method_14472(id);
		for (int i = field_14283.size() - 1; i >= 0; --i) {
			class_3262 pack = field_14283.get(i);
			if (pack.method_14411(field_14284, id)) {
				return new class_3306(pack.method_14409(), id, method_14476(id, pack), null);
			}
		}
		throw new FileNotFoundException(id.toString());
	}
}
