package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.framework.mvc.model.BaseComponent;

/**
 * A button list of the book setup (format or cover); its handler lists the choices.
 */
final class ProductChoice extends BaseComponent
{
	/**
	 * Both values go straight to BaseComponent; this class keeps no state of its own.
	 */
	ProductChoice( final String text, final String errorMessage )
	{
		setText( text );
		setErrorMessage( errorMessage );
	}
}
