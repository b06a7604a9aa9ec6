/*
 * Page factory that WizardDialog registers under OrderCheckPage.class; each pollLine call builds a
 * new OrderCheckPage from the wizard's current pageHost and firstShow values.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.order.wizard.OrderCheckPage;
import de.ixvadex.basic.registry.Provider;

final class ExportPageFactory implements Provider
{
    private WizardDialog wizard;

	ExportPageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}

	public final Object pollLine()
	{
		return new OrderCheckPage(wizard.pageHost, wizard, wizard.firstShow);
	}
}
