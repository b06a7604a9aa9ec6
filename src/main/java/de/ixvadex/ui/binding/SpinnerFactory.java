/*
 * Creates a read-only, bordered, flat Spinner in the given Composite with the label font. It keeps
 * no state of its own.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.event.dispatch.WidgetCreator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;

public final class SpinnerFactory implements WidgetCreator {
	public final Object transform(final Object takeInto) {
		final Composite parent = (Composite) takeInto;
		final Spinner spinner = new Spinner(parent, SWT.READ_ONLY | SWT.BORDER
				| SWT.FLAT);
		spinner.setFont(Fonts.labelFont);
		return spinner;
	}
}
