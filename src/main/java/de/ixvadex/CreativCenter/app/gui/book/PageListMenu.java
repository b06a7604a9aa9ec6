/*
 * List source for the papers the current cover allows. getItems wraps each allowed Paper in a
 * KeyedItem labelled with its display name, and isCurrentPage wraps the paper from
 * getSelectionRange the same way. resolve turns the chosen KeyedValue under "sel" into a
 * SelectionUndoAction, and isEnabled2 requires a cover on top of the base check.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Paper;
import de.ixvadex.book.ModelBase;
import de.ixvadex.app.EditorContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.KeyedItem;
import de.ixvadex.ui.control.item.KeyedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PageListMenu extends ModelBase implements ListSource
{
	public PageListMenu( final EditorContext c, final ModelComponent parent )
	{
		super( c, parent );
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public final Action resolve( final HashMap params, final ManagedContext context )
	{
		// Expects a KeyedValue holding a Paper, as getItems produces; a missing "sel" entry makes
		// getValue throw NullPointerException.
		final KeyedValue sel = (KeyedValue)params.get( "sel" );
		final Paper selection = (Paper)sel.getValue();
		return new SelectionUndoAction( context, selection );
	}
	
	@Override
	public final boolean hasItems()
	{
		// Reports items even when getItems would return null.
		return true;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final List getItems()
	{
		final List d = new ArrayList();
		try
		{
			final Cover jacket = document.getCover();
			for( final Paper paper : (java.util.List<Paper>) jacket.getAllowedPapers() )
			{
				d.add( new KeyedItem( paper.getDisplayedName(), paper ) );
			}
		}
		catch( final NullPointerException ex )
		{
			// A null cover, allowed-papers list or paper entry yields null instead of a partial or
			// empty list.
			return null;
		}
		
		return d;
	}
	
	private KeyedValue currentItem()
	{
		final Paper paper = document.getSelectionRange();
		try
		{
			return new KeyedItem( paper.getDisplayedName(), paper );
		}
		catch( final Exception ex )
		{
			// Any exception, such as from a null selection range, yields null, meaning no current
			// item.
			return null;
		}
	}
	
	@Override
	public final boolean isEnabled2()
	{
		if( !super.isEnabled2() )
		{
			return false;
		}
		
		final Cover jacket;
		// Without a cover there are no papers to offer, so the entry is disabled.
		if( ( jacket = document.getCover() ) == null )
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public final Object isCurrentPage()
	{
		return currentItem();
	}
}
