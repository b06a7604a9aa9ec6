/*
 * Page factory that WizardDialog registers under TermsPage.class; each pollLine call builds a new
 * TermsPage from the wizard's pageHost and firstShow at call time.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.order.wizard.TermsPage;
import de.ixvadex.basic.registry.Provider;

final class DesignPageFactory implements Provider
{
    private WizardDialog wizard;

	DesignPageFactory(WizardDialog wizardDialog)
	{
        this.wizard = wizardDialog;
	}

	public final Object pollLine()
	{
		return new TermsPage(wizard.pageHost, wizard, wizard.firstShow);
	}
}
