package de.ixvadex.CreativCenter.app.main.options.layout.format;

import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Format row of the book setup form: its label shows the format of the current book.
 */
public final class FormatPanel extends DefaultComponent
{
	public FormatPanel( final EditorContext c )
	{
		setText( "Format" );
		// The cell gets this panel as its parent and supplies the label text through getTitle.
		setHandler( new FormatCell( c, this ) );
	}
}
