package de.ixvadex.CreativCenter.app.core.history;

import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.context.fire.ManagedContext;

/**
 * Asks the history to take back its last recorded action, then completes. It is not an undoable
 * action itself, so the history does not record it.
 */
final class HistoryUndoAction extends ActionBase implements ActionTag
{
	HistoryUndoAction( final ManagedContext context )
	{
		super( context );
	}

	public final void execute()
	{
		// The history is asked to take back before complete() is called.
		dispatcher.undo();
		complete();
	}

	/**
	 * Nothing to restore, since the action keeps no state of its own.
	 */
	@Override
	public final void reset()
	{
	}
}
