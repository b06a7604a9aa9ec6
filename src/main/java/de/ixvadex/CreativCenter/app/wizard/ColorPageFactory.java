/*
 * Page factory that WizardDialog registers under UpdatePanel.class; each pollLine call builds a
 * new UpdatePanel from the wizard's current pageHost and firstShow.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.update.UpdatePanel;
import de.ixvadex.basic.registry.Provider;

final class ColorPageFactory implements Provider
{
    private WizardDialog wizard;

	ColorPageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}

	public final Object pollLine()
	{
		return new UpdatePanel(wizard.pageHost, wizard, wizard.firstShow);
	}
}
