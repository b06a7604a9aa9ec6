/*
 * Reacts to a combo selection in two steps: it first shows or hides the group's fields for the
 * property named by the owner's "key" parameter, then stores the chosen item text on the owner
 * field unless it already equals the current value.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

final class ComboKeyListener implements SelectionListener {
	private ComboField owner;

	ComboKeyListener(ComboField f) {
		owner = f;
	}
	
	public final void widgetSelected(SelectionEvent event) {
  	Combo src = (Combo) event.widget;
  	String val = src.getItem(src.getSelectionIndex());
		
		String selProp = (String) owner.params.get("key");
		// The parameter stored under the selected item text decides visibility, and only a
		// case-insensitive "true" gives true; a missing entry yields false, so the fields are
		// hidden.
		boolean vis = new Boolean((String) owner.params.get(val)).booleanValue();
		owner.group.setVisibleFor(selProp, vis);
		
		if (val == null && owner.value == null) return;
		if (owner.value != null && owner.value.equals(val)) return;
		owner.setValue(val, false);
	}

	public final void widgetDefaultSelected(SelectionEvent e) {	}

}
