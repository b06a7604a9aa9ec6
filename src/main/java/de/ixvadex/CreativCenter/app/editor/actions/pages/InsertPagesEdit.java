/*
 * Undoable edit that removes pageCount pages and can restore them. execute moves the document back
 * by pageCount, letting the notifier fill the pages list, and then completes. retry, the undo,
 * puts those pages back with insertNodes when the document is a PageSource, and otherwise moves
 * the notifier forward by the same count. It then reports ACTION_UNDONE, or ACTION_ERROR on
 * failure.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.ActionCodes;
import de.ixvadex.app.listener.ChangeNotifier;
import de.ixvadex.document.model.PageSource;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;

import java.util.ArrayList;

public final class InsertPagesEdit extends ActionBase implements ActionDelegate, UndoAction {

	/**
	 * Filled by execute's moveBackward and reinserted by retry, so an undo on a PageSource depends
	 * on a successful execute having run first.
	 */
	private ArrayList pages;
	private int pageCount =1;

	public InsertPagesEdit(ManagedContext document, Integer pageCount) {
		
		super(document);
		this.pages = new ArrayList();
		this.pageCount = pageCount.intValue();
	}

	public final void execute() {

		ChangeNotifier notifier;

		notifier = (ChangeNotifier) document;
		
		if(!notifier.moveBackward(pageCount,pages))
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

		ChangeNotifier notifier;
		PageSource pageSource;
		
		if (PageSource.class.isInstance(document)) 
		{
			pageSource = (PageSource) document;
			
			if(!pageSource.insertNodes(pages))
			{
				moveForward(ActionCodes.ACTION_ERROR);
				return;
			}
			
		}
		else
		{
			notifier = (ChangeNotifier) document;
			if(! notifier.moveForward(pageCount))
			{
				moveForward(ActionCodes.ACTION_ERROR);
				return;
			}			
		}

		moveForward(ActionCodes.ACTION_UNDONE);
	}

}
