package de.ixvadex.CreativCenter.app.core.history;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

/**
 * Runs the undo of the engine's history; it can run only while the history holds an action to
 * take back.
 */
final class UndoCommand extends EngineContext
{
	UndoCommand( final de.ixvadex.component.EngineComponent document, final ModelComponent cc )
	{
		super( document, cc );
	}

	public final Action resolve( final HashMap vars, final ManagedContext c )
	{
		// A new action is built per run, and vars are not read.
		return new HistoryUndoAction( c );
	}

	@Override
	public final boolean isEnabled2()
	{
		// Asked on each check, so the entry is disabled while the history holds nothing to take
		// back.
		return engine.getOwner().canUndo();
	}
}
