/*
 * Shows an action's description in the start page's help area while the mouse is over its button,
 * and clears it again when the mouse leaves.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;

final class ItemHoverListener
    implements MouseTrackListener
{
    /**
     * owner
     */
    private StartDialog owner;

    /**
     * Constructor
     * 
     * @param owner
     */
    ItemHoverListener(StartDialog owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * implementation
     */
    public final void mouseEnter(MouseEvent e)
    {
        // Expects a ModelComponent stored under the key "so", which StartDialog.buildActions sets
        // on each action button; without it, item is null and getStore throws. The store's alias
        // becomes the help title and its title the help text.
        ModelComponent item = (ModelComponent) e.widget.getData( "so" );
        ValueStore stringObject = item.getStore();
        owner.showHelp( stringObject.getAlias(), stringObject.getTitle() );
    }

    /**
     * implementation
     */
    public final void mouseHover(MouseEvent e)
    {
    }

    /**
     * implementation
     */
    public final void mouseExit(MouseEvent e)
    {
        // Two empty strings blank both help labels.
        owner.showHelp( "", "" );
    }

}
