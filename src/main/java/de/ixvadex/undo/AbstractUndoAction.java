/*
 * Undo base that records a content item and the scalable item it held at construction, so that
 * retry can put that item back through the document's PageManager. retry reports ACTION_UNDONE
 * when the reattach succeeds and ACTION_ERROR when it is refused. reset releases the backup and
 * forgets both references.
 */
package de.ixvadex.undo;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;

public abstract class AbstractUndoAction extends ActionBase implements ActionDelegate,
                                                                       UndoAction

{

    protected PageContent pending;
    protected ScalableItem backedUp;

    protected AbstractUndoAction( ManagedContext actionHost, PageContent item )
    {
        super( actionHost );
        pending = item;
        // Captured at construction, so the backup is the state before any later change. item must
        // not be null.
        backedUp = pending.getScalableItem(); // backup
    }

    @Override
    public final void reset()
    {
        // A content that held no item leaves nothing to release.
        if ( backedUp != null )
            backedUp.release();

        pending = null;
        backedUp = null;
    }

    /**
     * The document must implement PageManager, or the cast throws.
     */
    @Override
    public final void retry()
    {

        if ( !( ( PageManager ) document ).attachItem( pending, backedUp ) )
            moveForward( ActionCodes.ACTION_ERROR );
        else
            moveForward( ActionCodes.ACTION_UNDONE );
    }

}
