/*
 * Page factory that WizardDialog registers under CustomerDataPage.class; each pollLine call builds
 * a new CustomerDataPage from the wizard's current pageHost and firstShow values.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.order.wizard.CustomerDataPage;
import de.ixvadex.basic.registry.Provider;

final class ImagePageFactory implements Provider
{
    private WizardDialog wizard;

	ImagePageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}

	public final Object pollLine()
	{
		return new CustomerDataPage(wizard.pageHost, wizard, wizard.firstShow);
	}
}
