/*
 * OK button model with a German error message whose value is a SetMaskActionFactory for the
 * controller; it is enabled from the start.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class SaveFilterButton
extends DefaultComponent
{
	public SaveFilterButton(final RedEyeController target)
	{
		this.setTitle("OK");
		this.setErrorMessage("Fehler beim Speichern des Filters.");
		this.setValue(new SetMaskActionFactory(target,this));
		
		this.getRegistry().setEnabled(true);
	}
}
