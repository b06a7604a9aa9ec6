/*
 * Adds its PageItem to its Page through the document's attachNode; undo, inherited from
 * PageAction, detaches the item again.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.context.fire.ManagedContext;

/**
 * Diese Aktion dient dem Hinzufuegen von PageItem-Objekten zu Page-Objekten.
 */
public final class AttachPageAction extends PageAction
{
	public AttachPageAction( ManagedContext DS, Page p, PageItem ip)
	{
		super( DS, p);
		this.item = ip;
	}
	
	public final void execute()
	{
		// On failure the action reports -1 through moveForward and does not complete.
		if ( !this.operations.attachNode( 
				this.page, this.item) )
		{
			this.moveForward( -1);
			return;
		}
		this.complete();
	}	
}
