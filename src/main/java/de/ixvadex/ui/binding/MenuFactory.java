/*
 * Creates a ComboBox in the given Menu at the owner's index and labels it from the context's
 * store, using the store's name or, when that is null, its title.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.event.dispatch.WidgetCreator;
import de.ixvadex.dropdown.ComboBox;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Widget;

final class MenuFactory implements WidgetCreator {
	private MenuBinding owner;

	MenuFactory(final MenuBinding owner) {
		this.owner = owner;
	}

	public final Object transform(final Object control) {
		final Widget menu = (Widget) control;
		final ComboBox combo = new ComboBox((Menu) menu, owner.index);

		String name = owner.getContext().getStore().getName();
		if (name == null) name = owner.getContext().getStore().getTitle(); // setText, e.g. RecentMenu
		// When both name and title are null, no text is set.
		if (name != null) {
			combo.setText2(name);
		}

		return combo;
	}
}
