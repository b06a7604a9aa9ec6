package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.CreativCenter.app.ui.controller.CloseBookCommand;
import de.ixvadex.CreativCenter.app.ui.forms.MultiObserver;
import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.layout.GridLayoutFactory;
import de.ixvadex.ui.binding.OptionBinding;

/**
 * The covers the book format allows, as a list of image buttons; a click sets the cover of the
 * model. With askSave, the cover change is first confirmed (askCoverChange).
 */
public final class DiscBurnWizard extends GridLayoutFactory
{
	/**
	 * One column, holding the single option binding.
	 */
	public DiscBurnWizard( final EditorContext model, final boolean askSave )
	{
		super( 1, new DefaultContainer() );

		final ProductChoice covers = new ProductChoice( "Einband", "Der Einband konnte nicht geändert werden." );
		final CoverList list = new CoverList( model, covers );
		if( askSave )
			list.attachHandler( new CloseBookCommand( true ) );
		covers.setHandler( list );
		addNode( new OptionBinding( covers, false, false ) );
		addObserver( new MultiObserver( model ) );
	}
}
