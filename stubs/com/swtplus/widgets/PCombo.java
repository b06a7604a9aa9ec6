/*
 * Stand-in for com.swtplus.widgets.PCombo of the SWTPlus widget library (not published in any
 * registry). Written from the project's callers (CreativCenter/app/filebrowser/FolderBrowser): a combo
 * that shows one value (image and text) and opens a drop-down given by its TreeComboStrategy.
 * Choosing an item in the drop-down shows it and sends a selection event whose item (and data) is
 * the chosen TreeItem.
 */
package com.swtplus.widgets;

import com.swtplus.widgets.combo.TreeComboStrategy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.TreeItem;

public class PCombo extends Composite {

	private final TreeComboStrategy strategy;
	private final Canvas valueArea;
	private final Button arrow;
	private String valueText = "";
	private Image valueImage;

	/**
	 * @param style SWT.FLAT gives a combo without border and a flat arrow button; other bits are not read
	 * @param strategy the drop-down; it is created here
	 */
	public PCombo(final Composite parent, final int style, final TreeComboStrategy strategy) {
		super(parent, (style & SWT.FLAT) != 0 ? SWT.NONE : SWT.BORDER);
		this.strategy = strategy;
		this.valueArea = new Canvas(this, SWT.DOUBLE_BUFFERED);
		this.arrow = new Button(this, SWT.ARROW | SWT.DOWN | (style & SWT.FLAT));
		super.setLayout(new ComboLayout());

		this.valueArea.addListener(SWT.Paint, e -> {
			e.gc.setFont(getFont());
			this.strategy.paintValue(e.gc, this.valueArea.getClientArea(), this.valueImage, this.valueText,
					getBackground(), getForeground());
		});
		this.valueArea.addListener(SWT.MouseDown, e -> toggle());
		this.arrow.addListener(SWT.Selection, e -> toggle());
		strategy.install(this);
	}

	private void toggle() {
		if (this.strategy.isShowing()) {
			this.strategy.hide();
		} else {
			this.strategy.show();
		}
	}

	/**
	 * Shows the item as the combo's value (no selection event). Its text and image are kept, so the
	 * value stays readable after the tree is cleared.
	 */
	public void setValue(final TreeItem item) {
		checkWidget();
		if (item != null && !item.isDisposed()) {
			this.valueText = item.getText();
			this.valueImage = item.getImage();
		} else {
			this.valueText = "";
			this.valueImage = null;
		}
		this.valueArea.redraw();
	}

	/**
	 * Called by the strategy when the user has chosen an item.
	 */
	public void valueChosen(final TreeItem item) {
		final Event event = new Event();
		event.item = item;
		event.data = item;
		notifyListeners(SWT.Selection, event);
	}

	public void addSelectionListener(final SelectionListener listener) {
		checkWidget();
		if (listener == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		addListener(SWT.Selection, e -> listener.widgetSelected(new SelectionEvent(e)));
	}

	@Override
	public void setFont(final Font font) {
		super.setFont(font);
		this.valueArea.redraw();
	}

	@Override
	public void setLayout(final Layout layout) {
		// the combo lays out its value area and arrow itself
	}

	/**
	 * Value area on the left, arrow button on the right.
	 */
	private final class ComboLayout extends Layout {

		@Override
		protected Point computeSize(final Composite composite, final int wHint, final int hHint, final boolean flushCache) {
			final Point arrowSize = PCombo.this.arrow.computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
			final Point valueSize = Sizes.measure(PCombo.this,
					gc -> PCombo.this.strategy.computeValueSize(gc, PCombo.this.valueImage, PCombo.this.valueText));
			final int width = valueSize.x + arrowSize.x;
			final int height = Math.max(valueSize.y, arrowSize.y);
			return new Point(wHint == SWT.DEFAULT ? width : wHint, hHint == SWT.DEFAULT ? height : hHint);
		}

		@Override
		protected void layout(final Composite composite, final boolean flushCache) {
			final Rectangle area = getClientArea();
			final Point arrowSize = PCombo.this.arrow.computeSize(SWT.DEFAULT, area.height, flushCache);
			final int arrowWidth = Math.min(arrowSize.x, area.width);
			PCombo.this.valueArea.setBounds(area.x, area.y, area.width - arrowWidth, area.height);
			PCombo.this.arrow.setBounds(area.x + area.width - arrowWidth, area.y, arrowWidth, area.height);
		}
	}
}
