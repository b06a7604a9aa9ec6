package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.editor.ActionView;
import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.RetryAction;
import de.ixvadex.context.fire.ManagedContext;

import java.io.File;

/**
 * Opens a book file after checking that it exists and carries the book extension.
 */
public final class OpenFileAction extends ActionView implements RetryAction
{
	private final String filePath;
	
	public OpenFileAction( final ManagedContext c, final String filePath )
	{
		super( c );
		this.filePath = filePath;
	}
	
	@Override
	public final void reset()
	{
	}
	
	@Override
	public final void execute()
	{
		final File file;
		// Error code 1 means the file is missing; code 2 means the extension is wrong. Both menus
		// map these to their messages. The task hands the code to the action with the result.
		if( !( file = new File( filePath ) ).exists() )
		{
			getResult().onIndexChanged( 1 );
			getResult().onEvent( ActionCodes.ACTION_ERROR );
			return;
		}
		
		// The test is case-sensitive: with extension "ccb", "x.CCB" gets code 2.
		if( !filePath.endsWith( '.' + AppComponents.getInstance().getCoreComponent().getBookExtension() ) )
		{
			getResult().onIndexChanged( 2 );
			getResult().onEvent( ActionCodes.ACTION_ERROR );
			return;
		}
		
		( (BookControl)document ).openBook( filePath, getResult() );
	}
}
