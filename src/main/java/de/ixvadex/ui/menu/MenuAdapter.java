package de.ixvadex.ui.menu;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.menu.MenuNode;

import org.eclipse.swt.widgets.Menu;

/**
 * View node over a pop-up menu that a view fills with its entries (the context menu of the page
 * canvas). Unlike a cascade submenu, a pop-up has no parent item to remove.
 */
public final class MenuAdapter extends MenuNode
{
    private final Menu popup;

    public MenuAdapter(final Menu popup, final ModelComponent context)
    {
        super(popup, context);
        // Kept here because the menu field in MenuNode is private.
        this.popup = popup;
    }

    /**
     * Disposes only the pop-up, since it has no parent item; a second call does nothing.
     */
    @Override
    public final void dispose()
    {
        if (!this.popup.isDisposed())
        {
            this.popup.dispose();
        }
    }
}
