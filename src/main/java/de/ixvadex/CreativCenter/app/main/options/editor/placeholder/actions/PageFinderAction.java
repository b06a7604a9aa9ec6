package de.ixvadex.CreativCenter.app.main.options.editor.placeholder.actions;

import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.actions.page.InsertOperationFactory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.doc.pagecontent.image.PicturePage;

/**
 * Tool panel entry that takes the rotation of the picture back to none. The picture editor is
 * found through the finder, as the panel's other picture entries are.
 */
public final class PageFinderAction extends DefaultComponent
{
	/**
	 * The cast runs once, at construction: a found component that is not a DocumentEditor throws
	 * ClassCastException here, while a null result passes the cast unchanged.
	 */
	public PageFinderAction( final ComponentFinder finder )
	{
		setTitle( "rücksetzen" );
		setDescription( "Drehung rücksetzen." );
		setTooltip( "Hier können Sie die Drehung des Bildes im Platzhalter rücksetzen." );
		setErrorMessage( "Das Bild konnte nicht gedreht werden." );
		// The value 0 passed to the rotation factory resets the rotation.
		setHandler( new InsertOperationFactory( (DocumentEditor) finder.findComponent( PicturePage.class ), 0, this ) );
	}
}
