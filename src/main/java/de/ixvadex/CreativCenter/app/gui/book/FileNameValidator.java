/*
 * Chain step that checks the name in "fn" and the target folder in "pat" before a book file is
 * created. An invalid name shows an info dialog and an existing file shows an error dialog, and
 * each reports ACTION_CANCELLED; otherwise ACTION_PERFORMED is reported.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.framework.dialog.DialogService;

import java.util.HashMap;

public final class FileNameValidator extends ActionContext implements ActionTag
{
	/**
	 * Read once when the class loads; it supplies the book extension for the existence check
	 * below.
	 */
	private static PathSettings pathSettings = AppComponents.getInstance().getCoreComponent();
	
	@SuppressWarnings("rawtypes")
	@Override
	public final void apply( final HashMap c )
	{
		final ColorListener listener = resolve( c );
		final String fileName = (String)c.get( "fn" );
		final String destinationFolder = (String)c.get( "pat" );
		if( !FileUtils.isValidName( fileName ) )
		{
			DialogService.instance.getMessenger().showInfo("Bitte geben Sie einen gültigen Dateinamen ein!", "Hinweis" );
			listener.onEvent( ActionCodes.ACTION_CANCELLED );
			return;
		}
		
		// Builds folder/name.extension: folder "/books", name "trip" and extension "bk" give
		// "/books/trip.bk". A null folder becomes the text "null" through String.valueOf.
		if( FileUtils.fileExists( new StringBuilder( String.valueOf( destinationFolder ) ).append('/')
			.append(fileName).append('.').append( pathSettings.getBookExtension() ).toString() ) )
		{
			DialogService.instance.getMessenger().showError("Datei existiert bereits\r\n - bitte wählen Sie einen anderen Namen.", "Fehler" );
			listener.onEvent( ActionCodes.ACTION_CANCELLED );
			return;
		}
		
		listener.onEvent( ActionCodes.ACTION_PERFORMED );
	}
}
