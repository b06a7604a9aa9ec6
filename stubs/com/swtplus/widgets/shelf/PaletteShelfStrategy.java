/*
 * Stand-in for com.swtplus.widgets.shelf.PaletteShelfStrategy of the SWTPlus widget library (not
 * published in any registry). Written from the project's callers (CreativCenter/app/palette): it
 * draws the item headers of a PShelf, shaded from the shade colour into the shelf background.
 */
package com.swtplus.widgets.shelf;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public class PaletteShelfStrategy {

	/** Space above and below the header text, in pixels. */
	private static final int PADDING = 3;

	private Color shadeColor;

	/**
	 * @param style style bits (SWT.NONE); none are read
	 */
	public PaletteShelfStrategy(final int style) {
	}

	/**
	 * Colour at the top of each header, shading into the shelf background.
	 */
	public void setShadeColor(final Color color) {
		this.shadeColor = color;
	}

	/**
	 * @param gc a GC with the shelf's font
	 * @return height of one item header
	 */
	public int getHeaderHeight(final GC gc) {
		return gc.getFontMetrics().getHeight() + 2 * PADDING + 1;
	}

	/**
	 * @param gc a GC with the shelf's font
	 * @return width the header needs to show text
	 */
	public int getHeaderWidth(final GC gc, final String text) {
		final int height = getHeaderHeight(gc);
		return height + gc.textExtent(text == null ? "" : text).x + 2 * PADDING;
	}

	/**
	 * Draws one header: the shading, an arrow (down if the item is open, right if not), the text and
	 * a line at the bottom.
	 */
	public void paintHeader(final GC gc, final Rectangle bounds, final String text, final boolean open,
			final Color background, final Color foreground) {
		final Color shade = this.shadeColor != null && !this.shadeColor.isDisposed() ? this.shadeColor : background;
		gc.setForeground(shade);
		gc.setBackground(background);
		gc.fillGradientRectangle(bounds.x, bounds.y, bounds.width, bounds.height - 1, true);

		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawLine(bounds.x, bounds.y + bounds.height - 1, bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);

		final int arrow = Math.max(3, (bounds.height - 2 * PADDING) / 3);
		final int cx = bounds.x + PADDING + arrow;
		final int cy = bounds.y + (bounds.height - 1) / 2;
		gc.setBackground(foreground);
		if (open) {
			gc.fillPolygon(new int[] { cx - arrow, cy - arrow / 2, cx + arrow, cy - arrow / 2, cx, cy + arrow / 2 + 1 });
		} else {
			gc.fillPolygon(new int[] { cx - arrow / 2, cy - arrow, cx - arrow / 2, cy + arrow, cx + arrow / 2 + 1, cy });
		}

		gc.setForeground(foreground);
		final int textY = bounds.y + (bounds.height - 1 - gc.getFontMetrics().getHeight()) / 2;
		gc.drawText(text == null ? "" : text, cx + arrow + 2 * PADDING, textY, true);
	}
}
