package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the game's matrix stack.
 */
public class class_4587 {
	private final Deque<Entry> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new Entry(class_1159.identity()));
	}

	public void method_22903() {
		// Pushes the top matrix object itself; the game's push copies it.
		stack.push(new Entry(stack.peek().matrix));
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_22907(class_1159 rotation) {
		stack.peek().matrix = stack.peek().matrix.multiply(rotation);
	}

	public Entry method_23760() {
		return stack.peek();
	}

	public static class Entry {
		private class_1159 matrix;

		Entry(class_1159 matrix) {
			this.matrix = matrix;
		}

		public class_1159 method_23761() {
			return matrix;
		}
	}
}
