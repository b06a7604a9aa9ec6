/*
 * Builds a MoveAction from the request map, with the target content under "pto" and the source
 * under "pfr". Missing entries are passed on as null; with DefaultPageManager the call then
 * returns false and the action reports failure.
 */
package de.ixvadex.undo;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.model.page.content.PageContent;

import java.util.HashMap;

public final class MoveActionFactory extends EngineContext
{
    @Override
    public final Action resolve( HashMap dimensions2Values, ManagedContext context )
    {
        PageContent to = ( PageContent ) dimensions2Values.get( "pto" );
        PageContent from = ( PageContent ) dimensions2Values.get( "pfr" );
        
        return new MoveAction( context, from, to );
    }

    public MoveActionFactory( PageEditor mgr, ModelComponent engine )
    {
        super( mgr, engine );
    }
}
