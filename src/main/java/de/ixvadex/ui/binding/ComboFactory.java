/*
 * Creates the read-only drop-down Combo for a ComboBinding, with the label font and a
 * ten-character text limit.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.event.dispatch.WidgetCreator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

final class ComboFactory implements WidgetCreator {
	private ComboBinding owner;

	ComboFactory(final ComboBinding owner) {
		this.owner = owner;
	}

	public final Object transform(final Object control) {
		final Composite takeInto = (Composite) control;
		// The owner's limit value is ORed into the style bits passed to the Combo constructor.
		final Combo combo = new Combo(takeInto, SWT.READ_ONLY | SWT.DROP_DOWN | owner.limit);
		combo.setFont(Fonts.labelFont);
		combo.setTextLimit(10);
		return combo;
	}
}
