/*
 * Backs an option with a single-line bordered SWT Text; a verify listener filters typed characters
 * and a modify listener writes each edit back to the field.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Node;

public final class TextField extends OptionField {

	
	public TextField (Node definitionNode, OptionGroup parent) {
		super(definitionNode, parent);
	}


	@Override
	public final Control createControl(Composite parent) {
		Text result = new Text(parent, SWT.BORDER | SWT.SINGLE);
		control = result;

		result.addVerifyListener(new TextVerifyListener(this));
		result.addModifyListener(new TextModifyListener(this));

		return applyVisibility(control);
	}


	@Override
	protected final boolean applyValue() {
		Text t = (Text) control;
		// A null value shows as an empty box, which matches TextModifyListener turning empty text
		// back into null.
		if (value == null) t.setText("");
		else t.setText(value);
		
		return true;
	}
	

}
