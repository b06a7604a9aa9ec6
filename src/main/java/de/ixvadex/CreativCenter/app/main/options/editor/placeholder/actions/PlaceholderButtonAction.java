package de.ixvadex.CreativCenter.app.main.options.editor.placeholder.actions;

import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.ImageEditorAction;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.book.ComponentFinder;

/**
 * Tool panel button that opens the image editor for the selected picture placeholder; it is
 * enabled only while that placeholder holds a picture.
 */
public final class PlaceholderButtonAction extends DefaultComponent
{
	/**
	 * Built like HeaderAction, but the command opens the image editor instead of the text editor.
	 */
	public PlaceholderButtonAction( final ComponentFinder finder )
	{
		// The user sees these texts for the button; the error message covers a failed opening of
		// the editor.
		setName( "Bildeditor" );
		setShortDescription( "Bildeditor anzeigen" );
		setErrorMessage( "Der Bildeditor konnte nicht angezeigt werden." );
		// The command fills "ph" with the selected placeholder before it opens the editor.
		setCommand( new ImageEditorAction( finder, this ) );
	}
}
