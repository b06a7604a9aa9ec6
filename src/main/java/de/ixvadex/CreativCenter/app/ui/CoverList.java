package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.action.core.Action;
import de.ixvadex.app.EditorContext;
import de.ixvadex.b.a.b.a.model.Component2;
import de.ixvadex.book.ModelBase;
import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.ui.control.item.ControlItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The covers of the product catalog that the current format allows; the picture of a cover is
 * "&lt;cover images dir&gt;&lt;cover name&gt;.png", its tooltip the description.
 */
final class CoverList extends ModelBase implements ListSource
{
	CoverList( final EditorContext model, final Component2 parent )
	{
		super( model, parent );
	}

	public final Action resolve( final HashMap params, final ManagedContext context )
	{
		final ControlItem sel = (ControlItem)params.get( "sel" );
		return sel == null ? null : new ProductChangeAction( context, sel.getValue() );
	}

	public final boolean hasItems()
	{
		return true;
	}

	public final List getItems()
	{
		final ArrayList covers = ProductCatalog.getCovers();
		if( covers == null )
			return null;
		final Format format = document.getBook() == null ? null : document.getBook().getFormat();
		final List list = new ArrayList();
		for( final Iterator it = covers.iterator(); it.hasNext(); )
		{
			final Cover cover = (Cover)it.next();
			if( format == null || format.supportsCover( cover.getName() ) )
				list.add( item( cover ) );
		}
		return list;
	}

	public final Object isCurrentPage()
	{
		final Cover cover = document.getBook() == null ? null : document.getBook().getCover();
		return cover == null ? null : item( cover );
	}

	private static ControlItem item( final Cover cover )
	{
		final ControlItem item = new ControlItem( cover.getDisplayedName(), cover, FormatList.image( cover.getName() ) );
		item.setLabel( cover.getDescription() );
		return item;
	}
}
