package de.ixvadex.CreativCenter.app.main.options.editor.placeholder.actions;

import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.TextEditorAction;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.book.ComponentFinder;

/**
 * Header button that opens the text editor for the selected text placeholder; it is enabled only
 * while a text placeholder is selected.
 */
public final class HeaderAction extends DefaultComponent
{
	/**
	 * The finder and this component both go to the command; this component is the one that carries
	 * the texts set here.
	 */
	public HeaderAction( final ComponentFinder finder )
	{
		// These texts are what the user sees for the button; the error message covers a failed
		// opening of the editor.
		setName( "Texteditor" );
		setShortDescription( "Texteditor anzeigen" );
		setErrorMessage( "Der Texteditor konnte nicht angezeigt werden." );
		// The command fills "ph" with the selected placeholder before it opens the editor.
		setCommand( new TextEditorAction( finder, this ) );
	}
}
