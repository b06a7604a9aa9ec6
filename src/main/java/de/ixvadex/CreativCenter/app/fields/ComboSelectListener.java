/*
 * Copies the selected combo item text straight into the owner field's value, skipping setValue
 * when it already matches the current value, so reselecting the same item changes nothing.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

final class ComboSelectListener implements SelectionListener {
	private ComboField owner;

	ComboSelectListener(ComboField f) {
		owner = f;
	}
	
	public final void widgetSelected(SelectionEvent event) {
  	Combo src = (Combo) event.widget;
		String val = src.getItem(src.getSelectionIndex());
		if (val == null && owner.value == null) return;
		if (owner.value != null && owner.value.equals(val)) return;
		owner.setValue(val, false);
	}

	public final void widgetDefaultSelected(SelectionEvent e) {	}

}
