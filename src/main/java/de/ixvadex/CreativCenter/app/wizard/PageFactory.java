/*
 * Each pollLine call builds a new settings page in the owner's page host, passing the owner and
 * its firstShow flag.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.basic.registry.Provider;

/**
 * PageFactory creates a SettingsWizardPage
 */
final class PageFactory
    implements Provider
{
    /**
     * owner
     */
    private WizardDialog owner;

    /**
     * Constructor
     * 
     * @param owner
     */
    PageFactory(WizardDialog owner)
    {
        this.owner = owner;
    }

    /**
     * implementation
     */
    public final Object pollLine()
    {
        return new SettingsWizardPage( owner.pageHost, owner, owner.firstShow );
    }

}
