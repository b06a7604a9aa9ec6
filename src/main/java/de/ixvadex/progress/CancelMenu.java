/*
 * Builds the cancel menu model, with a CancelItem bound to task 0 of the given TaskList as its
 * value.
 */
package de.ixvadex.progress;

import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class CancelMenu extends DefaultComponent {
	public CancelMenu(TaskList parentModel, int taskIndex) {
		setText("Abbrechen");
		setToolTip("Hier können Sie die gerade ausgeführte Aufgabe abbrechen.");
		this.setValue(new CancelItem(parentModel, this, 0));
	}
}
