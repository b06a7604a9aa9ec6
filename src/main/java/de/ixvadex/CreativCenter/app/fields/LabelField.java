/*
 * Shows the field's value as read-only bordered text in the small font, with visibility taken from
 * the field settings.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Node;

import de.ixvadex.CreativCenter.app.Fonts;

public final class LabelField extends OptionField {
	public LabelField(Node node, OptionGroup group) {
		super(node, group);
	}

	@Override
	public final Control createControl(Composite parent) {
		Label label = new Label(parent, SWT.BORDER);
		label.setFont(Fonts.smallFont);
		control = label;
		return applyVisibility(control);
	}


	@Override
	protected final boolean applyValue() {
		Label label = (Label) control;
		// A null value, as set when the field is cleared, leaves the label's current text in
		// place.
		if (value != null) {
			label.setText(value);
		}
		return true;
	}
}
