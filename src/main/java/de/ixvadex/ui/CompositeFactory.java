/*
 * Widget transformer that creates a child Composite with no style bits inside a given parent
 * Composite and gives it the parent's background colour.
 */
package de.ixvadex.ui;

import de.ixvadex.basic.ui.ColorConverter;
import de.ixvadex.style.model.DecorationStyle;
import de.ixvadex.event.dispatch.WidgetCreator;

import java.awt.Color;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

final class CompositeFactory implements WidgetCreator {
	private AbstractBinding owner;

	CompositeFactory(final AbstractBinding owner) {
		this.owner = owner;
	}

	public final Object transform(final Object takeInto) {
		// The argument must be a Composite, or this cast throws ClassCastException.
		final Composite parent = (Composite) takeInto;
		final Composite composite = new Composite(parent, SWT.NONE);
		
		// The looked-up style is not applied; the background follows the parent.
		owner.getContext().getSettings();
		DecorationStyle style = null;
		// The colour is held as an AWT Color so it can be adjusted with brighter and darker, then
		// converted back to an SWT colour for the child's display.
		Color color = ColorConverter.toAwtColor(parent.getBackground());
		if (style != null) {
			final Color color2 = style.getColor();
			if (color2 != null) {
				color = color2;
			}
			if (style.isBold()) {
				color = color.brighter();
			}
			if (style.isItalic()) {
				color = color.darker();
			}
		}
		
		composite.setBackground(ColorConverter.toSwtColor(color, composite.getDisplay()));
		return composite;
	}
}
