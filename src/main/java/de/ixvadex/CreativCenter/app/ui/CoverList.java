package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;
import de.ixvadex.ui.control.item.ControlItem;

import java.util.List;

/**
 * The covers of the product catalog that the current format allows; the picture of a cover is
 * "&lt;cover images dir&gt;&lt;cover name&gt;.png", its tooltip the description. The list
 * itself is FormatList's.
 */
final class CoverList extends FormatList
{
	CoverList( final EditorContext model, final ModelComponent parent )
	{
		super( model, parent );
	}

	public final List getItems()
	{
		// Without a book or a format, every cover is listed.
		final Format format = document.getBook() == null ? null : document.getBook().getFormat();
		// The lambda captures format, which is why format is a final local.
		return items( ProductCatalog.getCovers(), cover -> format == null || format.supportsCover( ((Cover)cover).getName() ) );
	}

	public final Object isCurrentPage()
	{
		final Cover cover = document.getBook() == null ? null : document.getBook().getCover();
		// A new item is built for the current cover; the result is null without a book or cover.
		return cover == null ? null : item( cover );
	}

	final ControlItem item( final Object product )
	{
		final Cover cover = (Cover)product;
		// Unlike for formats, the label is the description, not the displayed name.
		final ControlItem item = new ControlItem( cover.getDisplayedName(), cover, FormatList.image( cover.getName() ) );
		item.setLabel( cover.getDescription() );
		return item;
	}
}
