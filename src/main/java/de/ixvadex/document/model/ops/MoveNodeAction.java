package de.ixvadex.document.model.ops;

import de.ixvadex.ActionCodes;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;

/**
 * Loest ein PageItem-Objekt von seiner Seite; Rueckgaengig
 * haengt es wieder an diese Seite an.
 */
public final class MoveNodeAction extends ActionBase
	implements ActionDelegate, UndoAction
{
	private PageItem item;
	private Page page;
	private EditableNode node;
	
	public MoveNodeAction(ManagedContext ind, PageItem ph)
	{
		super( ind);
		this.item = ph;
		this.node = (EditableNode)document;				
	}
	
	/**
	 * Merkt sich die Seite des Objektes und loest es von ihr.
	 */
	public final void execute()
	{
		// The page is remembered before detach, because detach removes the parent page reference.
		this.page = this.item.getParentPage();
		if ( !this.node.detach( this.item) )
		{
			this.moveForward( -1);
			return;
		}
		
		this.complete();
	}
	
	/**
	 * Haengt das Objekt wieder an die gemerkte Seite an.
	 */
	public final void retry()
	{
		// If execute failed, page may be null and attachNode returns false.
		if ( !this.node.attachNode( this.page,
			this.item) )
		{
			this.moveForward( ActionCodes.ACTION_ERROR);
			return;
		}
		
		this.moveForward( ActionCodes.ACTION_UNDONE);
		
		
	}
	
	/**
	 * Loescht den Seitenbezug des Objektes.
	 */
	@Override
	public final void reset()
	{
		// Only valid after item was set in the constructor.
		this.item.clearPageReference();
	}
}
