package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.ActionCodes;
import de.ixvadex.document.model.PageSource;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;

/**
 * Verschiebe eine Seite innerhalb eines Buches
 */
public final class MovePageEdit  extends ActionBase 
implements ActionDelegate, UndoAction {

	private int toPage;
	private int fromPage;

	public MovePageEdit(
			ManagedContext document, 
			int toPage, int fromPage) 
	{
		super(document);
		
		this.toPage = toPage;
		this.fromPage = fromPage;
	}
	
	@Override
	public final void reset() 
	{ }
	
	public final void execute() {
		
		PageSource pageSource;
		
		pageSource = (PageSource) document;
		if(! pageSource.movePage(fromPage, toPage))
		{
			moveForward(-1);
			return;
		}
		complete();
	}

	public final void retry() {

		PageSource pageSource;
		int toPage = this.toPage, fromPage = this.fromPage;
		
		// Adjusts the indexes for the shift caused by the move, e.g. moving 2 to 5 undoes as a
		// move from 4 to 2, and moving 5 to 2 undoes as a move from 2 to 6. The fields stay as
		// they are, so a redo and a further undo use the original move.
		if(toPage < fromPage) fromPage++;
		else
			toPage--;
		
		pageSource = (PageSource) document;
		if(! pageSource.movePage(toPage, fromPage))
		{
			moveForward(ActionCodes.ACTION_ERROR);
			return;
		}
		moveForward(ActionCodes.ACTION_UNDONE);
	}
}
