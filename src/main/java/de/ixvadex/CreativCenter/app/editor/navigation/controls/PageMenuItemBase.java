/*
 * Sets the error message that all page menu entries share for a failed page change.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.framework.mvc.model.DefaultComponent;

public class PageMenuItemBase extends DefaultComponent {
	
	public PageMenuItemBase() {
		
		setErrorMessage("Es konnte nicht zur gewünschten Seite gewechselt werden.");
	}
}
