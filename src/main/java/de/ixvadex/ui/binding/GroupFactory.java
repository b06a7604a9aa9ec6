/*
 * Creates the ButtonGroup for an OptionBinding inside the given Composite, passing it the owner's
 * selected and pending flags.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.event.dispatch.WidgetCreator;
import de.ixvadex.dropdown.ButtonGroup;

import org.eclipse.swt.widgets.Composite;

final class GroupFactory implements WidgetCreator {
	private OptionBinding owner;

	GroupFactory(final OptionBinding owner) {
		this.owner = owner;
	}

	public final Object transform(final Object takeInto) {
		final Composite inputData = (Composite) takeInto;
		return new ButtonGroup(inputData, owner.selected, owner.pending);
	}
}
