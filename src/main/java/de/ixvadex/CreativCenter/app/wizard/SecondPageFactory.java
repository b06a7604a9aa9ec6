/*
 * Each pollLine call builds a new OrderInfoPage in the owner's page host, with the owner and its
 * firstShow flag.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.order.wizard.OrderInfoPage;
import de.ixvadex.basic.registry.Provider;

/**
 * SecondPageFactory creates an OrderInfoPage
 */
final class SecondPageFactory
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
    SecondPageFactory(WizardDialog owner)
    {
        this.owner = owner;
    }

    /**
     * implementation
     */
    public final Object pollLine()
    {
        // firstShow is read when the page is built, not when the factory is made, so a later
        // change to the flag reaches pages built afterwards.
        return new OrderInfoPage( owner.pageHost, owner, owner.firstShow );
    }

}
