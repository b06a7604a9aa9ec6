package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;

/**
 * Aktion, die der Seite ein neues Textobjekt hinzufuegt.
 */
final class DetachPageAction extends PageAction implements ActionDelegate, UndoAction
{
	public DetachPageAction( ManagedContext inn, Page pk)
	{
		super( inn, pk);
	}
	
	/**
	 * Erzeugt ein Textobjekt auf der Seite.
	 */
	public final void execute()
	{
		// The created item is kept so that undo can detach and release it.
		this.item = this.operations.addTextHolder( this.page);
		if ( this.item == null )
		{
			this.moveForward( -1);
			return;
		}
		this.complete();
	}	
}
