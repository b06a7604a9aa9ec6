/*
 * Undoable paper change on a SelectionContainer document. execute keeps the current selection
 * range as backup, applies the chosen paper and completes, while retry applies the backup again
 * and reports ACTION_UNDONE.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.doc.product.Paper;
import de.ixvadex.page.selection.SelectionContainer;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;

public final class SelectionUndoAction extends ActionBase implements ActionDelegate, UndoAction
{
	private Paper original;
	
	private Paper backup;
	
	public SelectionUndoAction( final ManagedContext c, final Paper original )
	{
		super( c );
		this.original = original;
	}
	
	@Override
	public final void reset()
	{
		// Clears both papers, so a retry after reset passes null to applySelectionRange.
		original = null;
		backup = null;
	}
	
	@Override
	public final void execute()
	{
		// Read before applying, so backup holds the paper in place before the change.
		backup = ( (SelectionContainer)document ).getSelectionRange();
		if( !( (SelectionContainer)document ).applySelectionRange( original ) )
		{
			// backup is already set here, so a later retry applies it even after this failed
			// apply.
			moveForward( -1 );
			return;
		}
		
		complete();
	}
	
	@Override
	public final void retry()
	{
		// A failed restore reports ACTION_ERROR only.
		if( !( (SelectionContainer)document ).applySelectionRange( backup ) )
		{
			moveForward( ActionCodes.ACTION_ERROR );
			return;
		}
		
		moveForward( ActionCodes.ACTION_UNDONE );
	}
}
