/*
 * A filled element that is active only when bit 0x1000 is set in the flags. For example, 0x1001
 * defers to the parent check, while 0x0001 gives false.
 */
package de.ixvadex.doc.page;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.shapes.fill.FilledElement;

final class FlagFilter extends FilledElement {
	public FlagFilter(PageCanvas parent, Bounds bounds, Measurable measurable) {
		super(parent, bounds, measurable);
	}

	@Override
	public final boolean isActive(int flags) {
		if ((flags & 0x1000) == 0) {
			return false;
		}
		return super.isActive(flags);
	}
}
