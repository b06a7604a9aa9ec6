/*
 * Undoable action that runs the document's PageEditor.attachDimension on two contents. execute and
 * retry make the same call. With DefaultPageManager, whose attachDimension swaps the two items, a
 * second call restores the earlier state. A refused call ends in -1 or ACTION_ERROR, and a
 * successful one ends in complete or ACTION_UNDONE. reset has nothing to release.
 */
package de.ixvadex.undo;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.model.page.content.PageContent;

public final class MoveAction extends ActionBase implements ActionDelegate,
                                                            UndoAction
{
    private final PageContent to;
    private final PageContent from;

    /**
     *  Constructor for the MoveAction object
     *
     *@param  context  action host
     *@param  from     source content
     *@param  to       target content
     */
    public MoveAction( ManagedContext context, PageContent from, PageContent to )
    {
        super( context );
        this.from = from;
        this.to = to;
    }

    public final void execute()
    {
        if ( !( ( PageEditor ) document ).attachDimension( from, to ) )
            moveForward( -1 );
        else
            complete();
    }

    @Override
    public final void reset()
    {}


    public final void retry()
    {
        if ( !( ( PageEditor ) document ).attachDimension( from, to ) )
            moveForward( ActionCodes.ACTION_ERROR );
        else
            moveForward( ActionCodes.ACTION_UNDONE );
    }

}
