package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.CreativCenter.app.ui.controller.CloseBookCommand;
import de.ixvadex.CreativCenter.app.ui.forms.MultiObserver;
import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.layout.GridLayoutFactory;
import de.ixvadex.ui.binding.OptionBinding;

/**
 * The book formats as a list of image buttons; a click sets the format of the model. With
 * askSave, changes of the open book are first saved on request.
 */
public final class DataBurnWizard extends GridLayoutFactory
{
	public DataBurnWizard( final EditorContext model, final boolean askSave )
	{
		// One column, holding the single option binding.
		super( 1, new DefaultContainer() );

		final ProductChoice formats = new ProductChoice( "Buchformat", "Das Format konnte nicht geändert werden." );
		final FormatList list = new FormatList( model, formats );
		// Without askSave, the format changes with no save prompt.
		if( askSave )
			list.attachHandler( new CloseBookCommand() );
		// The list supplies both the buttons and the action behind a click.
		formats.setHandler( list );
		addNode( new OptionBinding( formats, false, false ) );
		addObserver( new MultiObserver( model ) );
	}
}
