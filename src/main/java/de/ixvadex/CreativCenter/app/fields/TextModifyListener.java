/*
 * Mirrors the text box contents into the owner field on every modification.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

final class TextModifyListener implements ModifyListener {
	private TextField owner;

	TextModifyListener(TextField f) {
		owner = f;
	}
	
	public final void modifyText(ModifyEvent event) {
		Text src = (Text) event.widget;
		String val = src.getText();
		// Empty text is treated as null, so clearing the box while the value is unset compares
		// equal and no update is made.
		if ("".equals(val)) val = null;
		
		if (val == null && owner.value == null) return;
		if (owner.value != null && owner.value.equals(val)) return;
		owner.setValue(val, false);
	}
	
}
