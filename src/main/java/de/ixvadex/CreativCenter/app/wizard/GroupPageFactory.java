/*
 * Page factory that WizardDialog registers under SaveBookPage.class; each pollLine call builds a
 * new SaveBookPage from the wizard's current pageHost and firstShow values.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.book.setup.SaveBookPage;
import de.ixvadex.basic.registry.Provider;

final class GroupPageFactory implements Provider
{
    private WizardDialog wizard;

	GroupPageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}

	public final Object pollLine()
	{
		return new SaveBookPage(wizard.pageHost, wizard, wizard.firstShow);
	}
}
