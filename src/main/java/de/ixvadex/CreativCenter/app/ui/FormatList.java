package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.action.core.Action;
import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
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
import java.util.function.Predicate;

/**
 * The formats of the product catalog that the current cover allows; the picture of a format is
 * "&lt;cover images dir&gt;&lt;format name&gt;.png". CoverList lists the covers the same way.
 */
class FormatList extends ModelBase implements ListSource
{
	FormatList( final EditorContext model, final ModelComponent parent )
	{
		super( model, parent );
	}

	public final Action resolve( final HashMap params, final ManagedContext context )
	{
		final ControlItem sel = (ControlItem)params.get( "sel" );
		// Params without "sel" give no action.
		return sel == null ? null : new ProductChangeAction( context, sel.getValue() );
	}

	public final boolean hasItems()
	{
		// This always reports items, even when getItems returns null or an empty list.
		return true;
	}

	public List getItems()
	{
		final Cover cover = document.getBook() == null ? null : document.getBook().getCover();
		// Without a book or a cover, every format is listed; otherwise only the formats the cover
		// supports.
		return items( ProductCatalog.getFormats(), format -> cover == null || cover.supportsFormat( ((Format)format).getName() ) );
	}

	/**
	 * The buttons of the products that pass the filter; null without products.
	 */
	final List items( final ArrayList products, final Predicate<Object> allowed )
	{
		// Null products give null, not an empty list.
		if( products == null )
			return null;
		final List list = new ArrayList();
		// The catalog order is kept.
		for( final Iterator it = products.iterator(); it.hasNext(); )
		{
			final Object product = it.next();
			if( allowed.test( product ) )
				list.add( item( product ) );
		}
		return list;
	}

	public Object isCurrentPage()
	{
		final Format format = document.getBook() == null ? null : document.getBook().getFormat();
		// A new item is built for the current format; the result is null without a book or format.
		return format == null ? null : item( format );
	}

	/**
	 * A button of the list: the displayed name, the format, and its picture.
	 */
	ControlItem item( final Object product )
	{
		final Format format = (Format)product;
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
		// The style fields carry the three parts of the image path: directory, name and extension,
		// so the name "x" gives "<dir>x.png".
		image.setFontDef( AppComponents.getInstance().getCoreComponent().getCoverImagesDir() );
		image.setBackground( name );
		image.setForeground( "png" );
		return image;
	}
}
