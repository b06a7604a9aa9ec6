/*
 * Keeps the show-wizard setting in step with the owner's show-on-start check box.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.doc.UiSettings;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class OptionListener
    implements SelectionListener
{
    /**
     * owner
     */
    private WizardDialog owner;
    
    /**
     * ui settings
     */
    private final UiSettings settings;
    
    /**
     * Constructor
     * 
     * @param owner
     * @param settings
     */
    OptionListener(WizardDialog owner, UiSettings settings)
    {
        this.owner = owner;
        this.settings = settings;
    }

    /**
     * implementation
     */
    public void widgetSelected(SelectionEvent e)
    {
        // The event is not read; after each click the box's current state is fetched from the
        // owner, so checking it stores true and unchecking it stores false.
        this.settings.setShowWizard( owner.showOnStartCheckbox.getSelection() );
    }

    /**
     * implementation
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

}
