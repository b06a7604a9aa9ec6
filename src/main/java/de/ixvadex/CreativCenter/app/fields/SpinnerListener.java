/*
 * Turns each spinner selection into its decimal string, for example 150 into "150", and passes it
 * to the owner field, skipping the call when it equals the field's current value.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Spinner;

final class SpinnerListener implements SelectionListener {
	private SpinnerField owner;
	private final Spinner spinner;

	SpinnerListener(SpinnerField f, Spinner s) {
		owner = f;
		spinner = s;
	}
	
	public final void widgetSelected(SelectionEvent event) {
		int val = spinner.getSelection();
  	String src = String.valueOf(val);
		if (src == null) {
			if (owner.value == null) return;
		}
		else if (src.equals(owner.value)) return;
		owner.setValue(src, false);
	}

	public final void widgetDefaultSelected(SelectionEvent e) {	}

}
