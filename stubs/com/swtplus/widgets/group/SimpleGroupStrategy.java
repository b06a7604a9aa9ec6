/*
 * Stand-in for com.swtplus.widgets.group.SimpleGroupStrategy of the SWTPlus widget library (not
 * published in any registry). Written from the project's callers (CreativCenter/app/tabs/
 * ImageToolsPanel): it draws the title bar of a PGroup: an optional image, the text, a line under
 * it and an arrow that shows whether the group is open.
 */
package com.swtplus.widgets.group;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

public class SimpleGroupStrategy {

	/** Space around the title, in pixels. */
	private static final int PADDING = 3;

	private final Image image;

	/**
	 * @param image shown before the title, or null for none
	 * @param style style bits (0); none are read
	 */
	public SimpleGroupStrategy(final Image image, final int style) {
		this.image = image;
	}

	/**
	 * @param gc a GC with the group's font
	 * @return height of the title bar
	 */
	public int getTitleHeight(final GC gc) {
		int height = gc.getFontMetrics().getHeight();
		if (this.image != null && !this.image.isDisposed()) {
			height = Math.max(height, this.image.getBounds().height);
		}
		return height + 2 * PADDING + 1;
	}

	/**
	 * @param gc a GC with the group's font
	 * @return width the title bar needs
	 */
	public int getTitleWidth(final GC gc, final String text) {
		int width = 2 * PADDING + gc.textExtent(text == null ? "" : text).x + gc.getFontMetrics().getHeight() + PADDING;
		if (this.image != null && !this.image.isDisposed()) {
			width += this.image.getBounds().width + PADDING;
		}
		return width;
	}

	public void paintTitle(final GC gc, final Rectangle bounds, final String text, final boolean expanded,
			final Color background, final Color foreground) {
		gc.setBackground(background);
		gc.fillRectangle(bounds);
		int x = bounds.x + PADDING;
		final int middle = bounds.y + (bounds.height - 1) / 2;
		if (this.image != null && !this.image.isDisposed()) {
			final Rectangle ib = this.image.getBounds();
			gc.drawImage(this.image, x, middle - ib.height / 2);
			x += ib.width + PADDING;
		}
		gc.setForeground(foreground);
		gc.drawText(text == null ? "" : text, x, middle - gc.getFontMetrics().getHeight() / 2, true);

		final int arrow = Math.max(3, gc.getFontMetrics().getHeight() / 4);
		final int cx = bounds.x + bounds.width - PADDING - arrow - 1;
		gc.setBackground(foreground);
		if (expanded) {
			gc.fillPolygon(new int[] { cx - arrow, middle + arrow / 2, cx + arrow, middle + arrow / 2, cx, middle - arrow / 2 - 1 });
		} else {
			gc.fillPolygon(new int[] { cx - arrow, middle - arrow / 2, cx + arrow, middle - arrow / 2, cx, middle + arrow / 2 + 1 });
		}

		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawLine(bounds.x, bounds.y + bounds.height - 1, bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);
	}
}
