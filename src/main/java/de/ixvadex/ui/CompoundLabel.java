/*
 * Pair of a modifier mask and a key code that renders itself as shortcut text through
 * SwtUtil.describeKey, treating field y as the modifier part and x as the key part.
 */
package de.ixvadex.ui;

import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.ui.control.IntPair;

public final class CompoundLabel extends IntPair {
	public CompoundLabel(final int mask, final int keyCode) {
		super(mask, keyCode);
	}

	@Override
	public final String toString() {
		final String modifierText = SwtUtil.describeKey(y, true);
		final String keyText = SwtUtil.describeKey(x, false);
		if (modifierText == null && keyText == null) {
			return null;
		}

		// Only one part is present, so it is returned alone without a separating space.
		if (modifierText == null || keyText == null) {
			String text = "";
			if (modifierText != null) {
				text = text + modifierText;
			}
			if (keyText != null) {
				text = text + keyText;
			}

			return text;
		}

		// For example, parts "Ctrl" and "S" give "Ctrl S".
		return modifierText + " " + keyText;
	}
}
