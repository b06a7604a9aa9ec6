/*
 * Common base for the rotation entries, giving each of them the error text 'Das Bild konnte nicht
 * gedreht werden.'
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.framework.mvc.model.DefaultComponent;

public abstract class RotateImageAction extends DefaultComponent {
	public RotateImageAction() {
		setErrorMessage("Das Bild konnte nicht gedreht werden.");
	}
}
