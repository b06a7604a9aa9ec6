package de.ixvadex.product;

import java.util.ArrayList;

/**
 * A version given as numbers separated by dots ("2.0.1"). Parts are compared as numbers from the
 * left; a missing part counts as 0, a part that is no number counts as 0.
 */
public final class VersionNumber implements Version {

	private final String text;

	private final int[] parts;

	public VersionNumber(String text) {
		this.text = text;
		ArrayList numbers = new ArrayList();
		if (text != null) {
			// Example: " 2.0.x " gives the parts 2, 0, 0.
			String[] split = text.trim().split("\\.");
			for (int i = 0; i < split.length; i++) {
				int value = 0;
				try {
					// Values beyond the int range also count as 0, and negative values are kept.
					value = Integer.parseInt(split[i].trim());
				} catch (NumberFormatException e) {
					value = 0;
				}
				numbers.add(Integer.valueOf(value));
			}
		}
		parts = new int[numbers.size()];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = ((Integer) numbers.get(i)).intValue();
		}
	}

	private int getPart(int index) {
		return index < parts.length ? parts[index] : 0;
	}

	public final boolean isOlderThan(Version other) {
		VersionNumber that = other instanceof VersionNumber ? (VersionNumber) other
				: new VersionNumber(String.valueOf(other));
		int length = Math.max(parts.length, that.parts.length);
		for (int i = 0; i < length; i++) {
			if (getPart(i) != that.getPart(i)) {
				return getPart(i) < that.getPart(i);
			}
		}
		// Equal versions, such as "2.0" and "2.0.0", are not older.
		return false;
	}

	public final String toString() {
		// The text as given, untrimmed; null when built from null.
		return text;
	}
}
