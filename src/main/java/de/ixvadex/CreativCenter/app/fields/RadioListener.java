/*
 * Keeps the two radio buttons of an optional OptionGroup mutually exclusive and enables or
 * disables all its rows with notifications on.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class RadioListener implements SelectionListener {

	private OptionGroup group;

	RadioListener(OptionGroup group) {
		this.group = group;
	}

	public final void widgetSelected(SelectionEvent e) {
		// The source widget decides the state; a selection from any other widget is ignored.
		if (group.onButton.equals(e.widget)) {
			group.offButton.setSelection(false);
			group.onButton.setSelection(true);
			group.setEnabled(true, false);
		} else if (group.offButton.equals(e.widget)) {
			group.onButton.setSelection(false);
			group.offButton.setSelection(true);
			group.setEnabled(false, false);
		}
	}

	public final void widgetDefaultSelected(SelectionEvent e) {
	}
}
