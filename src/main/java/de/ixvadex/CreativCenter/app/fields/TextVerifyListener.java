/*
 * Vetoes typed characters that the owner's validator rejects, and lets everything through when no
 * validator is set.
 */
package de.ixvadex.CreativCenter.app.fields;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

final class TextVerifyListener implements VerifyListener {
	private TextField owner;

	TextVerifyListener(TextField f) {
		owner = f;
	}
	
	public final void verifyText(VerifyEvent event) {
		if (owner.validator == null) return;
		// Control characters such as backspace and delete always pass, so editing keys keep
		// working.
		if (Character.isISOControl(event.character)) return;
		if (!owner.validator.isValidChar(new Character(event.character))) {
			event.doit = false;
			return;
		}
	}
	
}
