/*
 * Page factory that WizardDialog registers under OrderCompletePage.class; each pollLine call
 * builds a new OrderCompletePage from the wizard's current pageHost and firstShow values.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.order.wizard.OrderCompletePage;
import de.ixvadex.basic.registry.Provider;

final class ModulePageFactory implements Provider
{
    private WizardDialog wizard;
	
	ModulePageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}
	
	public final Object pollLine()
	{
		return new OrderCompletePage(wizard.pageHost, wizard, wizard.firstShow);
	}
}
