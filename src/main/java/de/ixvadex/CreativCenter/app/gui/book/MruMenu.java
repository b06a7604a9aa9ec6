/*
 * Recent-books cache built on PropertiesPageCache with the arguments 6 and "mru". It registers
 * with the BookControl for view changes, loads its stored entries, and adds the changed book's
 * full path for actions 2 and 16.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.doc.Book;
import de.ixvadex.book.BookControl;
import de.ixvadex.book.ViewChangeListener;
import de.ixvadex.pagecache.CachedPage;
import de.ixvadex.pagecache.PropertiesPageCache;
import de.ixvadex.action.history.ActionHistory;

import java.util.Properties;

public final class MruMenu extends PropertiesPageCache implements ViewChangeListener
{
	private BookControl control;
	
	public MruMenu( final ActionHistory list, final Properties p, BookControl control )
	{
		super( list, p, 6, "mru" );
		this.control = control;
		control.addViewChangeListener( this );
		// Runs after registration with the control.
		load();
	}
	
	@Override
	public final CachedPage findPage( final String path )
	{
		// Never searches the cache; it only wraps the path in a new CachedPage.
		return new CachedPage( path );
	}
	
	@Override
	public final void onChange( final int action, final Book f )
	{
		// For action 2 the book is added only when canClose() is true.
		if( action == 2 )
		{
			if( control.canClose() )
			{
				addPage( new CachedPage( f.getFullName() ) );
				// Keeps the newest six, also in the properties.
				save();
			}
			
			// Runs for action 2 whether or not the book was added, and stores getName(), not the
			// full name.
			AppProperties.getSystemProperties().setProperty( "defaultBookPath", f.getName() );
			return;
		}
		
		// Action 16 always adds the book; every action other than 2 and 16 is ignored.
		if( action == 16 )
		{
			addPage( new CachedPage( f.getFullName() ) );
			save();
		}
	}
}
