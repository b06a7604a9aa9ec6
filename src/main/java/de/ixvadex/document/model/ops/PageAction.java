/*
 * Base for undoable actions that add a PageItem to a Page. Subclasses set item in execute, and the
 * shared retry undoes the action by detaching that item from its page and releasing it.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.ActionCodes;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;

/**
 * Basisaktion fuer ein PageItem-Objekt auf einer Seite.
 */
public abstract class PageAction extends ActionBase
	implements ActionDelegate, UndoAction
{
	protected final Page page;
	protected final NodeOperations operations;
	protected PageItem item;
	
	public PageAction( ManagedContext ine, Page pe)
	{
		super( ine);
		this.page = pe;
		// The context's document must implement NodeOperations, or this cast fails when the action
		// is constructed.
		this.operations = (NodeOperations)this.document;		
	}
	
	/**
	 * Macht die Aktion rueckgaengig, indem das Objekt wieder von
	 * seiner Seite geloest wird.
	 */
	public final void retry()
	{
		if ( !this.operations.detach( this.item))
		{
			this.moveForward( ActionCodes.ACTION_ERROR);
			return;
		}
		
		// release runs only after a successful detach, so a failed undo leaves the item untouched.
		this.item.release();
		
		this.moveForward( ActionCodes.ACTION_UNDONE);		
	}
	
	@Override
	public final void reset()
	{
		// Drops the reference to the added item.
		this.item = null;
	}
}
