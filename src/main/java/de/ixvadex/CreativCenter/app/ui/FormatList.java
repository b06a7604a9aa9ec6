package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.action.core.Action;
import de.ixvadex.app.EditorContext;
import de.ixvadex.b.a.b.a.model.Component2;
import de.ixvadex.book.ModelBase;
import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.style.model.DefaultStyle;
import de.ixvadex.ui.control.item.ControlItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The formats of the product catalog that the current cover allows; the picture of a format is
 * "&lt;cover images dir&gt;&lt;format name&gt;.png".
 */
final class FormatList extends ModelBase implements ListSource
{
	FormatList( final EditorContext model, final Component2 parent )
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
		final ArrayList formats = ProductCatalog.getFormats();
		if( formats == null )
			return null;
		final Cover cover = document.getBook() == null ? null : document.getBook().getCover();
		final List list = new ArrayList();
		for( final Iterator it = formats.iterator(); it.hasNext(); )
		{
			final Format format = (Format)it.next();
			if( cover == null || cover.supportsFormat( format.getName() ) )
				list.add( item( format ) );
		}
		return list;
	}

	public final Object isCurrentPage()
	{
		final Format format = document.getBook() == null ? null : document.getBook().getFormat();
		return format == null ? null : item( format );
	}

	/**
	 * A button of the list: the displayed name, the format, and its picture.
	 */
	static ControlItem item( final Format format )
	{
		final ControlItem item = new ControlItem( format.getDisplayedName(), format, image( format.getName() ) );
		item.setLabel( format.getDisplayedName() );
		return item;
	}

	/**
	 * The picture "&lt;cover images dir&gt;&lt;name&gt;.png".
	 */
	static DefaultStyle image( final String name )
	{
		final DefaultStyle image = new DefaultStyle();
		image.setFontDef( AppComponents.getInstance().getCoreComponent().getCoverImagesDir() );
		image.setBackground( name );
		image.setForeground( "png" );
		return image;
	}
}
