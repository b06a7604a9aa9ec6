/*
 * Page manager used inside DefaultPageManager to hold the listener list and make the plain
 * removePage and attachItem checks. It keeps no content of its own and hands setPageContent back
 * to its owner.
 */
package de.ixvadex.undo;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.doc.model.page.content.PageContent;

final class ListenerForwarder extends AbstractPageManager
{
    private DefaultPageManager manager;

    ListenerForwarder( DefaultPageManager manager, ActionHistory actions )
    {
        super( actions );
        this.manager = manager;
    }

    @Override
    public final void setPageContent( PageContent item )
    {
        manager.setPageContent( item );
    }

    @Override
    public final boolean accepts( Class type )
    {
        return false;
    }
}
