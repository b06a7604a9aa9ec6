/*
 * Page factory that WizardDialog registers under BookSelectionPage.class; each pollLine call
 * builds a new BookSelectionPage from the wizard's current pageHost and firstShow values.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.book.setup.BookSelectionPage;
import de.ixvadex.basic.registry.Provider;

final class HeaderPageFactory implements Provider
{
    private WizardDialog wizard;

	HeaderPageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}

	public final Object pollLine()
	{
		return new BookSelectionPage(wizard.pageHost, wizard, wizard.firstShow);
	}
}
