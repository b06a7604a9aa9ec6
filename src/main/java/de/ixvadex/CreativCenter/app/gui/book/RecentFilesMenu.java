/*
 * Recent-files list built on OpenActionFactory, so choosing an entry runs the same attached steps
 * and the same no-modification check, with SelectionFunctionAction as chain. getItems turns each
 * path stored in the PageBookSource's page store into a ControlItem, and isCurrentPage describes
 * the open book the same way.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.basic.FileUtils;
import de.ixvadex.book.BookControl;
import de.ixvadex.pagecache.CachedPage;
import de.ixvadex.pagecache.PageStore;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.context.fire.ListSource;
import de.ixvadex.style.model.NamedStyle;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.ControlItem;

import java.util.ArrayList;
import java.util.List;

public final class RecentFilesMenu extends OpenActionFactory implements ListSource
{
	public RecentFilesMenu( final PageBookSource c, final ModelComponent parent )
	{
		super( c, parent );
	}
	
	@Override
	public final boolean hasItems()
	{
		return true;
	}
	
	@Override
	public final List getItems()
	{
		// Every item shares the navigator style from the current state.
		final NamedStyle descript = getState().getNavigator();
		final PageStore c = ( (PageBookSource)engine ).getBook2();
		final List<CachedPage> elements = c.getPages();
		
		final int q = elements.size();
		final List v = new ArrayList();
		
		// Keeps the store's order.
		for( int x = 0; x < q; x++ )
		{
			final CachedPage el = elements.get( x );
			final String fullPath2 = el.getPath();
			final String s;
			// Each item gets the text from FileUtils.getFileName(path, true) and keeps the full
			// path as its value.
			final ControlItem item = new ControlItem(
				FileUtils.getFileName( s = fullPath2, true ), s, descript );
			// The label is the full path plus " öffnen": "/books/trip.bk" gives "/books/trip.bk
			// öffnen", and a null path gives "null öffnen".
			item.setLabel( new StringBuilder( String.valueOf( s ) ).append(" öffnen" ).toString() );
			v.add( item );
		}
		
		return v;
	}
	
	@Override
	protected final ChainLink createChain()
	{
		// Replaces the UseDefaultNameAction that OpenActionFactory supplies.
		return new SelectionFunctionAction();
	}
	
	@Override
	public final Object isCurrentPage()
	{
		final String v;
		// Null when no book title is set; otherwise an item built like those in getItems but
		// without the label text.
		return (v = ( (BookControl)engine ).getBookTitle() ) == null ? null :
			new ControlItem( FileUtils.getFileName( v, true ), v, getState().getNavigator() );
	}
}
