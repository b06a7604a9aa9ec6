/*
 * Opens a message box for a failed preflight check, listing the reported pages with extra advice
 * for the empty-placeholder and missing-file checks.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.ui.MessageBoxes;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class DetailsListener implements SelectionListener {
	private PreflightCheck check;

	DetailsListener(PreflightCheck preflightCheck) {
		this.check = preflightCheck;
	}

	@Override
	public final void widgetSelected(SelectionEvent selectionEvent) {
		// The missing-file check (type 4) uses box kind 1; all other checks use kind 2.
		int i = 2;
		if (this.check.type == 4)
			i = 1;
		String text = "";
		text = String.valueOf(text) + this.check.description
				+ "\r\n\r\n";
		
		int size = this.check.problems.size();
		for (int j = 0; j < size; j++) {
			String objText = String.valueOf(text)
					+ (String) this.check.problems.get(j);

			if (j < size - 1) {
				text = String.valueOf(objText) + ", ";
			} else {
				text = String.valueOf(objText) + '.';
			}
			// A break follows the items at indices 0, 4, 8 and so on; problems "1", "2", "3" give
			// "1, ", a line break, then "2, 3.".
			if (j % 4 == 0) {
				text = String.valueOf(text) + "\r\n";
			}
		}
		if (this.check.type == 3) {
			text = String.valueOf(text) + "\r\n\r\nTipp: Leere Platzhalter werden beim Druck ignoriert und müssen nicht zwingend gelöscht werden.";
		}
		if (this.check.type == 4) {
			text = String.valueOf(text) + "\r\n\r\nZu diesem Problem kann es kommen, wenn Dateien aus dem Buchordner gelöscht wurden. \r\nFügen Sie die betreffenden Bilder / Texte bitte neu ein.";
		}

		MessageBoxes.showMessageBox(text, "Hinweis", i);
	}

	@Override
	public final void widgetDefaultSelected(
			SelectionEvent selectionEvent) {
	}
}
