/*
 * Stand-in for com.swtplus.widgets.PLink of the SWTPlus widget library (not published in any
 * registry). Written from the project's callers (CreativCenter/app/filebrowser/FolderBrowser): a link
 * label showing an image and a text; the text is underlined while the mouse is over it, and a click
 * sends a selection event from the link.
 */
package com.swtplus.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class PLink extends Canvas {

	/** Space around and between image and text, in pixels. */
	private static final int GAP = 3;

	private String text = "";
	private Image image;
	private boolean hover;
	private boolean armed;

	/**
	 * @param style SWT.BORDER is honoured, other bits are not read
	 */
	public PLink(final Composite parent, final int style) {
		super(parent, (style & SWT.BORDER) | SWT.DOUBLE_BUFFERED);
		setCursor(getDisplay().getSystemCursor(SWT.CURSOR_HAND));
		addListener(SWT.Paint, this::paint);
		addListener(SWT.MouseEnter, e -> {
			this.hover = true;
			redraw();
		});
		addListener(SWT.MouseExit, e -> {
			this.hover = false;
			this.armed = false;
			redraw();
		});
		addListener(SWT.MouseDown, e -> this.armed = e.button == 1);
		addListener(SWT.MouseUp, e -> {
			if (this.armed && e.button == 1 && getClientArea().contains(e.x, e.y)) {
				this.armed = false;
				final Event event = new Event();
				event.stateMask = e.stateMask;
				notifyListeners(SWT.Selection, event);
			}
		});
	}

	public void setText(final String text) {
		checkWidget();
		this.text = text == null ? "" : text;
		redraw();
	}

	public void setImage(final Image image) {
		checkWidget();
		this.image = image;
		redraw();
	}

	public void addSelectionListener(final SelectionListener listener) {
		checkWidget();
		if (listener == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		addListener(SWT.Selection, e -> listener.widgetSelected(new SelectionEvent(e)));
	}

	@Override
	public Point computeSize(final int wHint, final int hHint, final boolean changed) {
		final Point extent = Sizes.measure(this, gc -> gc.textExtent(this.text));
		int width = extent.x + 2 * GAP;
		int height = extent.y + 2 * GAP;
		if (this.image != null && !this.image.isDisposed()) {
			final Rectangle ib = this.image.getBounds();
			width += ib.width + GAP;
			height = Math.max(height, ib.height + 2 * GAP);
		}
		final Rectangle trim = computeTrim(0, 0, width, height);
		return new Point(wHint == SWT.DEFAULT ? trim.width : wHint, hHint == SWT.DEFAULT ? trim.height : hHint);
	}

	private void paint(final Event e) {
		final GC gc = e.gc;
		final Rectangle area = getClientArea();
		gc.setFont(getFont());
		int x = area.x + GAP;
		final int middle = area.y + area.height / 2;
		if (this.image != null && !this.image.isDisposed()) {
			final Rectangle ib = this.image.getBounds();
			gc.drawImage(this.image, x, middle - ib.height / 2);
			x += ib.width + GAP;
		}
		gc.setForeground(getForeground());
		final Point extent = gc.textExtent(this.text);
		final int y = middle - extent.y / 2;
		gc.drawText(this.text, x, y, true);
		if (this.hover) {
			final int base = y + gc.getFontMetrics().getAscent() + 1;
			gc.drawLine(x, base, x + extent.x, base);
		}
	}
}
