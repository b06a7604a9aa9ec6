/*
 * Supplies the text of a read-only cell: the format name of the current book, or "-". It resolves
 * to no action.
 */
package de.ixvadex.CreativCenter.app.main.options.layout.format;

import de.ixvadex.action.core.Action;
import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.Contextual;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductSettings;

import java.util.HashMap;

/**
 * Shows the name of the current book's format, or "-" when there is no book or format.
 */
final class FormatCell extends EngineContext implements Contextual
{
	FormatCell( final EditorContext document, final ModelComponent parent )
	{
		super( document, parent );
	}

	@Override
	public final String getTitle()
	{
		// Any failure while looking up the book or its format is printed and the cell falls back
		// to "-", so the label is still drawn.
		try
		{
			// The engine must be an EditorContext; if the cast fails, the exception is caught
			// below.
			final ProductSettings book = ( (EditorContext) engine ).getBook();
			final Format format;
			if( book != null && ( format = book.getFormat() ) != null )
			{
				return format.getName();
			}
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
		return "-";
	}

	public final Action resolve( final HashMap attrs, final ManagedContext context )
	{
		// The cell only displays a value, so no action is run.
		return null;
	}
}
