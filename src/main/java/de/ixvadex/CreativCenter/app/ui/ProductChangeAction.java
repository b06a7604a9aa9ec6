/*
 * Makes an undoable change to the book's format or cover. execute saves the current value of the
 * same kind, applies the choice through the EditorContext, then either completes or moves forward
 * with -1. retry reapplies the saved value.
 */
package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.app.EditorContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductSettings;

/**
 * Sets the format or the cover of the model and keeps the previous one so retry can restore it.
 */
final class ProductChangeAction extends ActionBase implements ActionDelegate, UndoAction
{
	private Object choice;

	private Object backup;

	ProductChangeAction( final ManagedContext c, final Object choice )
	{
		super( c );
		this.choice = choice;
	}

	@Override
	public final void reset()
	{
		choice = null;
		backup = null;
	}

	public final void execute()
	{
		final ProductSettings book = ( (EditorContext)document ).getBook();
		// The kind of choice decides which current value is kept: a Format keeps the format,
		// anything else keeps the cover.
		backup = choice instanceof Format ? (Object)book.getFormat() : book.getCover();
		if( !apply( choice ) )
		{
			moveForward( -1 );
			return;
		}
		complete();
	}

	public final void retry()
	{
		// Without a saved value, as after reset, retry reports ACTION_ERROR.
		if( backup == null || !apply( backup ) )
		{
			moveForward( ActionCodes.ACTION_ERROR );
			return;
		}
		moveForward( ActionCodes.ACTION_UNDONE );
	}

	private boolean apply( final Object value )
	{
		if( value instanceof Format )
			return ( (EditorContext)document ).insertPage( (Format)value );
		return ( (EditorContext)document ).applySelection( (Cover)value );
	}
}
