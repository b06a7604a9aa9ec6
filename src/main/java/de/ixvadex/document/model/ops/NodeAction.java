/*
 * Undoable action that moves a PageItem to another layer index within its page through
 * NodeOperations.changeLayer. Undo moves the item back to the index it held when the action was
 * constructed.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.ActionCodes;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;

/**
 * Aktion zum Aendern der Position eines PageItem-Objektes
 * innerhalb der zugehörigen Page.
 */
public final class NodeAction extends ActionBase
	implements ActionDelegate, UndoAction
{
	private final int oldIndex;
	private final int index;
	private final PageItem item;
	
	public NodeAction(ManagedContext DS, PageItem ph, int nid)
	{
		super( DS);
		// The old index is taken at construction, not in execute, so undo restores the position
		// from the time the action was built.
		this.oldIndex = ph.getIndex();
		this.index = nid;
		this.item = ph;
	}
	
	public final void execute()
	{
		NodeOperations cz = (NodeOperations)this.document;
		if ( !cz.changeLayer( this.item, this.index) )
		{
			// -1 reports failure through moveForward; on success complete is called instead.
			this.moveForward( -1);
			return;
		}
		
		this.complete();
	}

	public final void retry()
	{
		NodeOperations cz = (NodeOperations)this.document;
		// Undo reports ACTION_ERROR if the move back fails, and ACTION_UNDONE otherwise.
		if ( !cz.changeLayer( this.item, this.oldIndex) )
		{
			this.moveForward( ActionCodes.ACTION_ERROR);
			return;
		}
		
		this.moveForward( ActionCodes.ACTION_UNDONE);
	}

	
	/**
	 * There is nothing to clear here, since all fields are final.
	 */
	@Override
	public final void reset()
		{}
}
