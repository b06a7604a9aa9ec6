/*
 * Builds the SelectorPanel for a LabelBinding from the owner's limit, enabled flag, font and text,
 * then makes it selectable only when the owner's dirty flag is set.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.event.dispatch.WidgetCreator;
import de.ixvadex.dropdown.SelectorPanel;

import org.eclipse.swt.widgets.Composite;

final class TextFactory implements WidgetCreator {
	private LabelBinding owner;

	TextFactory(final LabelBinding owner) {
		this.owner = owner;
	}

	public final Object transform(final Object control) {
		final Composite takeInto = (Composite) control;
		final SelectorPanel panel = new SelectorPanel(takeInto, owner.limit,
				owner.enabled, owner.font, owner.text);
		panel.setSelectable(owner.dirty);
		return panel;
	}
}
