/*
 * Presenter for an SWT MenuItem that forwards enable changes to it and drops them once the item is
 * disposed, so no call reaches a dead widget.
 */
package de.ixvadex.ui;

import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.widgets.MenuItem;

public final class MenuItemWrapper extends ManagedWidget {
	private MenuItem menuItem;

	public MenuItemWrapper(final MenuItem menuItem, final ModelComponent c2) {
		super(menuItem, c2);
		this.menuItem = menuItem;
	}

	public final void setEnabled(final boolean nextEnabled) {
		if (menuItem.isDisposed()) {
			return;
		}
		menuItem.setEnabled(nextEnabled);
	}

	public final void setVisible(final boolean nextVisible) {
	}
}
