/*
 * Translates the selected combo caption into a stored value through the owner's params map and
 * hands that value to the owner field.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

final class ComboMappedListener implements SelectionListener {
	private ComboField owner;

	ComboMappedListener(ComboField f) {
		owner = f;
	}
	
	public final void widgetSelected(SelectionEvent event) {
  	Combo src = (Combo) event.widget;
  	String caption = src.getItem(src.getSelectionIndex());
		if (caption == null && owner.value == null) return;
		if (owner.value != null && owner.value.equals(caption)) return;
		// A caption with no entry in params yields null as the new value.
		String value = (String) owner.params.get(caption);
		owner.setValue(value, false);
	}

	public final void widgetDefaultSelected(SelectionEvent e) {	}

}
