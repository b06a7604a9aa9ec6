/*
 * Factory for StartDialog pages registered by WizardDialog; pollLine builds a new StartDialog from
 * the wizard's current pageHost and firstShow.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.basic.registry.Provider;

final class DialogPageFactory implements Provider
{
    private WizardDialog wizard;

	DialogPageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}

	public final Object pollLine()
	{
		return new StartDialog(wizard.pageHost, wizard, wizard.firstShow);
	}
}
