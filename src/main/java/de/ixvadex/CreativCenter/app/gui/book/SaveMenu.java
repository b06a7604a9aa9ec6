/*
 * Handler behind LoadBookMenu: FileNameValidator, UpdateAction and BookStateMenu are attached in
 * that order. resolve packs the "fn" name, the "pat" folder and the "set" Settings from the
 * parameter map into a SaveBookAction.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.CreativCenter.app.ui.controller.UpdateAction;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class SaveMenu extends EngineContext
{
	@SuppressWarnings("rawtypes")
	@Override
	public final Action resolve( final HashMap c, final ManagedContext g2 )
	{
		// Same "fn" and "pat" keys FileNameValidator checks; missing values pass on as null.
		final String fileName = (String)c.get( "fn" );
		final String pat = (String)c.get( "pat" );
		final Settings settings = (Settings)c.get( "set" );
		return new SaveBookAction( g2, fileName, pat, settings );
	}
	
	public SaveMenu( final BookControl c, final ModelComponent parent )
	{
		super( c, parent );
		attachHandler( new FileNameValidator() );
		attachHandler( new UpdateAction() );
		attachHandler( new BookStateMenu( c, parent ) );
	}
}
