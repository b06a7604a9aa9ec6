/*
 * Builds a PageLoadAction for the current page, under ValidatedAction's enable rule.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.document.model.PageModel;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Befehl, der eine PageLoadAction fuer die aktuelle Seite erzeugt.
 */
public final class ReplaceCommand extends ValidatedAction
{
	public ReplaceCommand(PageModel pm, ModelComponent com)
	{
		super( pm, com);
	}
	
	public final Action resolve( HashMap ins, ManagedContext indx)
	{
		// The page comes from the context's engine, not this command's engine. Without a current
		// page, null is returned and no action is built.
		PageModel ie = 
			(PageModel)indx.getEngine();
		Page in = null;
		if ( (in = ie.getCurrentPage()) == null )
		{
			return null;
		}
		
		return new PageLoadAction( indx, in);
	}
}
