package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.editor.ActionView;
import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.RetryAction;
import de.ixvadex.context.fire.ManagedContext;

/**
 * Creates a new book file: a Book is built from the chosen settings, renamed into the target
 * directory with the configured extension and handed to the BookControl to load with this action's
 * result. A failed rename finishes with ACTION_ERROR and code 3456335.
 */
public final class SaveBookAction extends ActionView implements RetryAction
{
	private final String fileName;
	
	private final String directory;
	
	private final Settings settings;
	
	/**
	 * directory and fileName come from the "pat" and "fn" parameters that SaveMenu reads.
	 */
	public SaveBookAction( final ManagedContext c, final String fileName, final String directory, final Settings s )
	{
		super( c );
		this.fileName = fileName;
		this.directory = directory;
		this.settings = s;
	}
	
	@Override
	public final void reset()
	{
	}
	
	@Override
	public final void execute()
	{
		final Book f = new Book( settings );
		final String extension = AppComponents.getInstance().getCoreComponent().getBookExtension();
		if( !f.rename( directory, fileName, extension ) )
		{
			// 3456335 selects the error text LoadBookMenu registers for this code, and nothing is
			// loaded.
			finishAction( ActionCodes.ACTION_ERROR, 3456335 );
			return;
		}
		
		f.delete();
		( (BookControl)document ).loadBook( f, getResult() );
	}
}
