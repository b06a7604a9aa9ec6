package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.gui.book.RecentMenu;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.ui.binding.OptionBinding;
import de.ixvadex.layout.GridLayoutFactory;

/**
 * Seite mit den zuletzt geöffneten Dokumenten
 */
public final class ToolbarPage
    extends GridLayoutFactory
{
    /**
     * loads the path settings
     */
    static
    {
        // The static block runs once, when the class is first loaded, before the first constructor
        // call.
        AppComponents.getInstance().getCoreComponent();
    }

    /**
     * Konstruktor
     * 
     * @param appServices
     */
    public ToolbarPage(AppServices appServices)
    {
        // The page is created with one column, so every binding added below takes a full row.
        super( 1, new DefaultContainer() );

        // Grundeinstellungen
        this.getContext().getRegistry().setWidth( Integer.valueOf( 0 ) );
        // Padding 0 and fill true are set before the first add(), so they apply to the cells added
        // after them.
        this.getContext().getRenderer().getAxisX().setExpanding( Boolean.valueOf( true ) );

        RecentMenu toolbar;
        {
            toolbar = new RecentMenu( appServices );
            // The icon directory is a relative path, so it resolves against the current working
            // directory.
            toolbar.setIconDir( "data/images/icons/sys/w32/big/" );

            // The two false flags are passed to OptionBinding as they stand.
            OptionBinding binder = new OptionBinding( toolbar, false, false );
            this.addNode( binder );
        }

        // - wizard settings
        {
            // Not a row: the binding watches the settings and the history for the page's observers.
            WizardBinding cb = new WizardBinding( appServices.getSettings(), appServices.getHistory() );
            this.addObserver( cb );
        }
    }

}
