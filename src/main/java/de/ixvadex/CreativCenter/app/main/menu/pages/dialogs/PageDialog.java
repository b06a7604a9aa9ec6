package de.ixvadex.CreativCenter.app.main.menu.pages.dialogs;

import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.BaseComponent;

/**
 * Style chooser of one kind ("layout", "bg"): its list holds the style categories of the book,
 * and choosing a style makes it the default of that kind.
 */
public final class PageDialog extends BaseComponent
{
	public PageDialog( final EditorContext host, final String kind )
	{
		setToolTipText( "Standard wählen" );
		setErrorMessage( "Der Stil konnte nicht übernommen werden." );
		// The list supplies the style categories of the kind and turns a chosen item into a
		// DefaultStyleAction.
		setHandler( new StyleCategoryList( host, this, kind ) );
	}
}
