/*
 * Backs an option with a bordered SWT Spinner. The number of decimal digits comes from the
 * optional "digits" attribute. A SpinnerListener sends user changes back to the field, and
 * applyValue pushes the field's string value into the spinner.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Spinner;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public final class SpinnerField extends OptionField {
	private int digits;

	
	/**
	 * constructor
	 * @param node
	 * @param parent
	 */
	public SpinnerField(Node node, OptionGroup parent) {
		super(node, parent);
		NamedNodeMap attList = node.getAttributes();

		Node att = attList.getNamedItem("digits");
		// Without the attribute, digits stays 0 and the spinner shows whole numbers.
		if (att != null) digits = Integer.parseInt(att.getNodeValue());
	}


	/**
	 * erzeugt ein spinner-control
	 */
	@Override
	public final Control createControl(Composite parent) {
		Spinner s = new Spinner(parent, SWT.BORDER);
		// The selection stays an unscaled integer; with digits 2, a value of "150" displays as
		// 1.50.
		s.setDigits(digits);
		s.addSelectionListener(new SpinnerListener(this, s));
		
		control = s;

		return applyVisibility(control);
	}


	@Override
	protected final boolean applyValue() {
		Spinner s = (Spinner) control;
		
		if (value != null) {
			try {
				// A value that is not an integer makes applyValue return false and leaves the
				// spinner unchanged; a null value also leaves it unchanged but counts as success.
				s.setSelection(Integer.parseInt(value));
			} catch (NumberFormatException ex) {
				return false;
			}
		}
		
		return true;
	}
	

}
