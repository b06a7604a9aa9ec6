/*
 * Stand-in for com.swtplus.widgets.PShelf of the SWTPlus widget library (not published in any
 * registry). Written from the project's callers (CreativCenter/app/palette): a shelf of items stacked
 * one under the other; one item is open at a time and its body fills the space the headers leave.
 * Clicking a header opens that item. The headers are drawn by a PaletteShelfStrategy.
 */
package com.swtplus.widgets;

import com.swtplus.widgets.shelf.PaletteShelfStrategy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

public class PShelf extends Composite {

	private final PaletteShelfStrategy strategy;
	private final List<PShelfItem> items = new ArrayList<PShelfItem>();
	private PShelfItem selection;

	/**
	 * @param style SWT.BORDER is honoured, other bits are not read
	 * @param strategy draws the item headers
	 */
	public PShelf(final Composite parent, final int style, final PaletteShelfStrategy strategy) {
		super(parent, style & SWT.BORDER);
		this.strategy = strategy;
		super.setLayout(new ShelfLayout());
	}

	/**
	 * @return the open item, or an empty array if the shelf has no items
	 */
	public PShelfItem[] getSelection() {
		checkWidget();
		return this.selection == null ? new PShelfItem[0] : new PShelfItem[] { this.selection };
	}

	/**
	 * Opens the item and closes the one open before.
	 */
	public void select(final PShelfItem item) {
		checkWidget();
		if (item == null || !this.items.contains(item)) {
			return;
		}
		this.selection = item;
		for (final PShelfItem each : this.items) {
			each.getBody().setVisible(each == item);
			each.getHeader().redraw();
		}
		layout(true);
	}

	@Override
	public void setFont(final Font font) {
		super.setFont(font);
		layout(true);
	}

	@Override
	public void setLayout(final Layout layout) {
		// the shelf lays out its items itself
	}

	void addItem(final PShelfItem item) {
		this.items.add(item);
		if (this.selection == null) {
			select(item);
		} else {
			item.getBody().setVisible(false);
			layout(true);
		}
	}

	boolean isSelected(final PShelfItem item) {
		return item == this.selection;
	}

	PaletteShelfStrategy getStrategy() {
		return this.strategy;
	}

	private int headerHeight() {
		return Sizes.measure(this, this.strategy::getHeaderHeight);
	}

	/**
	 * Headers one under the other, the open item's body between its header and the next one.
	 */
	private final class ShelfLayout extends Layout {

		@Override
		protected Point computeSize(final Composite composite, final int wHint, final int hHint, final boolean flushCache) {
			final int header = headerHeight();
			final int width = Sizes.measure(PShelf.this, gc -> {
				int widest = 0;
				for (final PShelfItem item : PShelf.this.items) {
					widest = Math.max(widest, PShelf.this.strategy.getHeaderWidth(gc, item.getText()));
				}
				return widest;
			});
			return Sizes.withBody(width, header * PShelf.this.items.size(),
					PShelf.this.selection == null ? null : PShelf.this.selection.getBody(), wHint, hHint, flushCache);
		}

		@Override
		protected void layout(final Composite composite, final boolean flushCache) {
			final Rectangle area = getClientArea();
			final int header = headerHeight();
			final int bodyHeight = Math.max(0, area.height - header * PShelf.this.items.size());
			int y = area.y;
			for (final PShelfItem item : PShelf.this.items) {
				item.getHeader().setBounds(area.x, y, area.width, header);
				y += header;
				if (item == PShelf.this.selection) {
					item.getBody().setBounds(area.x, y, area.width, bodyHeight);
					y += bodyHeight;
				}
			}
		}
	}
}
