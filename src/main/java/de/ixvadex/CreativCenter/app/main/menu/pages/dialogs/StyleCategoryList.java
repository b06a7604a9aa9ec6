package de.ixvadex.CreativCenter.app.main.menu.pages.dialogs;

import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.action.core.Action;
import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.book.ModelBase;
import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.page.StyleChoice;
import de.ixvadex.style.model.DefaultStyle;
import de.ixvadex.ui.control.item.CategorizedItem;
import de.ixvadex.ui.control.item.ItemCategory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The style choices of one kind as categories, one button per style with its preview image; the
 * current item is the default style of the kind.
 */
final class StyleCategoryList extends ModelBase implements ListSource
{
	private final String kind;

	/**
	 * The items of the last getItems call; the selector finds the current one among them.
	 */
	private final List items = new ArrayList();

	StyleCategoryList( final EditorContext host, final ModelComponent parent, final String kind )
	{
		super( host, parent );
		this.kind = kind;
	}

	public final Action resolve( final HashMap params, final ManagedContext context )
	{
		// Without a selection no action is made.
		final CategorizedItem sel = (CategorizedItem)params.get( "sel" );
		if( sel == null )
			return null;
		return new DefaultStyleAction( context, kind, (PageStyle)sel.getValue() );
	}

	public final boolean hasItems()
	{
		return true;
	}

	public final List getItems()
	{
		// With no choices for the kind the result is null, and the items of the last call stay as
		// they were.
		final ArrayList choices = document.getProperties( kind );
		if( choices == null )
			return null;
		// Cleared only once choices exist, so items always matches the last list returned.
		items.clear();
		final List categories = new ArrayList();
		for( final Iterator it = choices.iterator(); it.hasNext(); )
		{
			final StyleChoice choice = (StyleChoice)it.next();
			final ItemCategory category = new ItemCategory( choice.getName(), choice.getDisplayedName() );
			final ArrayList styles = choice.getStyles();
			if( styles != null )
			{
				for( final Iterator st = styles.iterator(); st.hasNext(); )
				{
					final PageStyle style = (PageStyle)st.next();
					// As the design palette does: a style without preview file gets one drawn.
					if( !new File( style.getFileName() ).exists() )
						MainApplication.notifyItems().renderThumbnail( style );
					// The item's value is the style itself, which isCurrentPage compares by
					// identity.
					items.add( new CategorizedItem( style.getLabel(), style, imageOf( style.getFileName() ), category ) );
				}
			}
			// A choice without styles still adds its category, with no items.
			categories.add( category );
		}
		return categories;
	}

	/**
	 * The item of the default style of the kind, or null when it is not listed.
	 */
	public final Object isCurrentPage()
	{
		final PageStyle current = document.findNodeByName( kind );
		for( final Iterator it = items.iterator(); it.hasNext(); )
		{
			final CategorizedItem item = (CategorizedItem)it.next();
			// Compared by identity, so the default must be the same style object as the one
			// listed.
			if( item.getValue() == current )
				return item;
		}
		return null;
	}

	/**
	 * The preview file as directory, name and extension, the parts a button image is built from.
	 */
	private static DefaultStyle imageOf( final String file )
	{
		// The file name needs a dot after its last '/', or substring throws. "a/b/pic.png" gives
		// dir 4 and ext 7: "a/b/", "pic" and "png".
		final int dir = file.lastIndexOf( '/' ) + 1;
		final int ext = file.lastIndexOf( '.' );
		final DefaultStyle image = new DefaultStyle();
		image.setFontDef( file.substring( 0, dir ) );
		image.setBackground( file.substring( dir, ext ) );
		image.setForeground( file.substring( ext + 1 ) );
		return image;
	}
}
