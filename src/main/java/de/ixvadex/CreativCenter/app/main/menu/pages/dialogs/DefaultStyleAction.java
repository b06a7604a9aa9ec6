/*
 * Makes a style the default of its kind and remembers the previous default so that retry can put
 * it back. execute reports -1 when the insert fails. retry reports ACTION_UNDONE after restoring
 * the old default, and ACTION_ERROR when it cannot.
 */
package de.ixvadex.CreativCenter.app.main.menu.pages.dialogs;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.app.model.NodeModel;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.style.PageStyle;

/**
 * Makes a style the default of its kind and keeps the previous default so retry can restore it.
 */
final class DefaultStyleAction extends ActionBase implements ActionDelegate, UndoAction
{
	private final String kind;

	private PageStyle style;

	private PageStyle backup;

	DefaultStyleAction( final ManagedContext c, final String kind, final PageStyle style )
	{
		super( c );
		this.kind = kind;
		this.style = style;
	}

	@Override
	public final void reset()
	{
		// After reset, backup is null, so a later retry ends with ACTION_ERROR.
		style = null;
		backup = null;
	}

	public final void execute()
	{
		// The default is read before the insert, so backup holds the style that the insert
		// replaces.
		backup = ( (NodeModel)document ).findNodeByName( kind );
		if( !( (NodeModel)document ).insertNode( style ) )
		{
			moveForward( -1 );
			return;
		}
		complete();
	}

	public final void retry()
	{
		// If there was no previous default, or putting it back fails, the action reports
		// ACTION_ERROR.
		if( backup == null || !( (NodeModel)document ).insertNode( backup ) )
		{
			moveForward( ActionCodes.ACTION_ERROR );
			return;
		}
		moveForward( ActionCodes.ACTION_UNDONE );
	}
}
