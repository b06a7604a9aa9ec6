/*
 * Turns a parameter map into an AttachPageAction that adds a PageItem to a Page. The command is
 * enabled only while ValidatedAction sees a current page that reports isCoverPhase.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.document.model.PageModel;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Befehl zum Anhaengen von PageItem-Objekten an ein Page-Objekt.
 */
public final class AttachCommand extends ValidatedAction
{
	
	public AttachCommand(PageModel ie, ModelComponent group)
	{
		super( ie, group);
	}
	
	public final Action resolve( HashMap bx, ManagedContext contx)
	{
		Page pe = (Page)bx.get( "pag");
		PageItem ph;
		// The page under "pag" and the item under "ph" must both be present; if either is missing,
		// null is returned and no action is built.
		if ( (ph = (PageItem)bx.get( "ph")) == null ||
				 pe == null )
		{
			return null;
		}
		
		return new AttachPageAction( contx, pe, ph);
	}
}
