/*
 * Stand-in for com.swtplus.widgets.PShelfItem of the SWTPlus widget library (not published in any
 * registry). Written from the project's callers (CreativCenter/app/palette): one collapsible item of
 * a PShelf, a header with a text and a body composite that the caller fills.
 */
package com.swtplus.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

public class PShelfItem {

	private final PShelf shelf;
	private final Canvas header;
	private final Composite body;
	private String text = "";

	/**
	 * Adds an item at the end of the shelf. The first item of a shelf is opened.
	 * 
	 * @param style style bits (SWT.NONE); none are read
	 */
	public PShelfItem(final PShelf parent, final int style) {
		this.shelf = parent;
		this.header = new Canvas(parent, SWT.DOUBLE_BUFFERED);
		this.header.setBackground(parent.getBackground());
		this.header.addListener(SWT.Paint, e -> {
			final Rectangle area = this.header.getClientArea();
			e.gc.setFont(this.shelf.getFont());
			this.shelf.getStrategy().paintHeader(e.gc, area, this.text, this.shelf.isSelected(this),
					this.shelf.getBackground(), this.shelf.getForeground());
		});
		this.header.addListener(SWT.MouseUp, e -> {
			if (e.button == 1) {
				this.shelf.select(this);
			}
		});
		this.body = new Composite(parent, SWT.NONE);
		this.body.setBackground(parent.getBackground());
		parent.addItem(this);
	}

	public void setText(final String text) {
		this.text = text == null ? "" : text;
		this.header.redraw();
		this.shelf.layout(true);
	}

	String getText() {
		return this.text;
	}

	/**
	 * @return the composite shown under the header while the item is open
	 */
	public Composite getBody() {
		return this.body;
	}

	Canvas getHeader() {
		return this.header;
	}
}
