/*
 * Stand-in for com.swtplus.widgets.combo.TreeComboStrategy of the SWTPlus widget library (not
 * published in any registry). Written from the project's callers (CreativCenter/app/filebrowser/
 * FolderBrowser): the drop-down of a PCombo is a Tree that the caller fills through getTree(); the
 * strategy also draws the chosen value (image and text) in the combo.
 */
package com.swtplus.widgets.combo;

import com.swtplus.widgets.PCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class TreeComboStrategy {

	private final int treeStyle;
	private final int margin;
	private int visibleItemCount = 5;
	private Shell popup;
	private Tree tree;
	private PCombo combo;

	/**
	 * @param treeStyle style bits of the drop-down tree (SWT.NONE); SWT.SINGLE and SWT.V_SCROLL are added
	 * @param margin space in pixels around the image and text of the value shown in the combo
	 */
	public TreeComboStrategy(final int treeStyle, final int margin) {
		this.treeStyle = treeStyle;
		this.margin = margin;
	}

	/**
	 * Rows the drop-down shows before it scrolls. Takes effect when the drop-down opens.
	 */
	public void setVisibleItemCount(final int count) {
		this.visibleItemCount = Math.max(1, count);
	}

	/**
	 * @return the drop-down tree; null until a PCombo has been created on this strategy
	 */
	public Tree getTree() {
		return this.tree;
	}

	/**
	 * Selects the item in the drop-down tree (no selection event).
	 */
	public void selectValue(final TreeItem item) {
		if (this.tree != null && item != null && !item.isDisposed()) {
			this.tree.setSelection(item);
		}
	}

	/**
	 * Called by PCombo: creates the drop-down (a borderless shell holding the tree) for that combo.
	 */
	public void install(final PCombo owner) {
		this.combo = owner;
		this.popup = new Shell(owner.getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		final GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		this.popup.setLayout(layout);
		this.tree = new Tree(this.popup, this.treeStyle | SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
		this.tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.tree.addListener(SWT.MouseUp, e -> {
			if (e.button == 1) {
				final TreeItem item = this.tree.getItem(new Point(e.x, e.y));
				if (item != null) {
					choose(item);
				}
			}
		});
		this.tree.addListener(SWT.DefaultSelection, e -> {
			if (e.item instanceof TreeItem) {
				choose((TreeItem) e.item);
			}
		});
		this.tree.addListener(SWT.KeyDown, e -> {
			if (e.character == SWT.ESC) {
				hide();
			}
		});
		this.popup.addListener(SWT.Deactivate, e -> hide());
		owner.addListener(SWT.Dispose, e -> {
			if (!this.popup.isDisposed()) {
				this.popup.dispose();
			}
		});
	}

	/**
	 * Opens the drop-down under the combo, as wide as the combo, with every item expanded.
	 */
	public void show() {
		if (this.popup == null || this.popup.isDisposed()) {
			return;
		}
		for (final TreeItem item : this.tree.getItems()) {
			expandAll(item);
		}
		final Rectangle bounds = this.combo.getBounds();
		final Point location = this.combo.getParent().toDisplay(bounds.x, bounds.y + bounds.height);
		final Rectangle trim = this.tree.computeTrim(0, 0, 0, this.tree.getItemHeight() * this.visibleItemCount);
		this.popup.setBounds(location.x, location.y, bounds.width, trim.height);
		this.popup.layout(true);
		this.popup.setVisible(true);
		this.tree.setFocus();
		final TreeItem[] selection = this.tree.getSelection();
		if (selection.length > 0) {
			this.tree.showItem(selection[0]);
		}
	}

	public void hide() {
		if (this.popup != null && !this.popup.isDisposed()) {
			this.popup.setVisible(false);
		}
	}

	public boolean isShowing() {
		return this.popup != null && !this.popup.isDisposed() && this.popup.isVisible();
	}

	private static void expandAll(final TreeItem item) {
		item.setExpanded(true);
		for (final TreeItem child : item.getItems()) {
			expandAll(child);
		}
	}

	private void choose(final TreeItem item) {
		hide();
		this.combo.setValue(item);
		this.combo.valueChosen(item);
	}

	/**
	 * @return size of the value area for this image and text
	 */
	public Point computeValueSize(final GC gc, final Image image, final String text) {
		final Point extent = gc.textExtent(text == null ? "" : text);
		int width = extent.x;
		int height = extent.y;
		if (image != null && !image.isDisposed()) {
			final Rectangle ib = image.getBounds();
			width += ib.width + this.margin;
			height = Math.max(height, ib.height);
		}
		return new Point(width + 2 * this.margin, height + 2 * this.margin);
	}

	/**
	 * Draws the chosen value (image, then text) into the combo's value area.
	 */
	public void paintValue(final GC gc, final Rectangle area, final Image image, final String text,
			final Color background, final Color foreground) {
		gc.setBackground(background);
		gc.fillRectangle(area);
		int x = area.x + this.margin;
		final int middle = area.y + area.height / 2;
		if (image != null && !image.isDisposed()) {
			final Rectangle ib = image.getBounds();
			gc.drawImage(image, x, middle - ib.height / 2);
			x += ib.width + this.margin;
		}
		gc.setForeground(foreground);
		gc.drawText(text == null ? "" : text, x, middle - gc.getFontMetrics().getHeight() / 2, true);
	}
}
