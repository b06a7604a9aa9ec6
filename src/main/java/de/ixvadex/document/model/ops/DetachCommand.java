/*
 * Builds a DetachPageAction, which adds a text holder to the document's current page, under
 * ValidatedAction's enable rule.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.document.model.PageModel;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Befehl, der der aktuellen Seite ein Textobjekt hinzufuegt.
 */
public final class DetachCommand extends ValidatedAction
{
	
	public DetachCommand( PageModel docp, ModelComponent group)
	{
		super( docp, group);
	}

	public final Action resolve( HashMap bax, ManagedContext mtx)
	{
		Page pe = null;
		// Without a current page, null is returned and no action is built.
		if ( (pe = ((PageModel)this.engine).getCurrentPage()) == null )
		{
			return null;
		}
		
		return new DetachPageAction( mtx, pe);
	}
}
