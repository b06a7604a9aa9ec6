/*
 * Measuring shared by the stand-ins of this package: a GC in the widget's font, and the size of a
 * title or header part with the open body under it.
 */
package com.swtplus.widgets;

import java.util.function.Function;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

final class Sizes {

	private Sizes() {
	}

	/**
	 * @return what the measure reads with a GC on the control, in the control's font
	 */
	static <T> T measure(final Control control, final Function<GC, T> measure) {
		final GC gc = new GC(control);
		try {
			gc.setFont(control.getFont());
			return measure.apply(gc);
		} finally {
			gc.dispose();
		}
	}

	/**
	 * The size of a part of the given width and height with the open body (null if none) under it;
	 * a hint other than SWT.DEFAULT wins.
	 */
	static Point withBody(int width, int height, final Control body, final int wHint, final int hHint,
			final boolean flushCache) {
		if (body != null) {
			final Point size = body.computeSize(wHint, SWT.DEFAULT, flushCache);
			width = Math.max(width, size.x);
			height += size.y;
		}
		return new Point(wHint == SWT.DEFAULT ? width : wHint, hHint == SWT.DEFAULT ? height : hHint);
	}
}
