package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.ActionCodes;
import de.ixvadex.app.listener.ChangeNotifier;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;

import java.util.ArrayList;

/**
 * Undoable edit that appends step pages through the document's ChangeNotifier. execute moves the
 * document forward by step and completes. retry, the undo, moves it back by the same step and
 * reports ACTION_UNDONE, or ACTION_ERROR when moving back fails.
 */
public final class AppendPagesEdit extends ActionBase implements ActionDelegate, UndoAction {

	private int step =1;
	
	public AppendPagesEdit(ManagedContext document, int step) {
		
		super(document);
		this.step = step;
	}

	public final void execute() {
		
		ChangeNotifier notifier;

		notifier = (ChangeNotifier) document;
		// When the notifier refuses the move, the status -1 is reported and complete is skipped.
		if(! notifier.moveForward(step))
		{
			moveForward(-1);
			return;
		}			
		complete();
	}

	@Override
	public final void reset() 
	{ }

	public final void retry() {
		
		ArrayList pages = new ArrayList();
		
		ChangeNotifier notifier;
		notifier = (ChangeNotifier) document;
		
		if(!notifier.moveBackward(step,pages))
		{
			moveForward(ActionCodes.ACTION_ERROR);
			return;
		}
		
		AppendPagesEdit t = this;
		
		moveForward(ActionCodes.ACTION_UNDONE);
		
	}
}
