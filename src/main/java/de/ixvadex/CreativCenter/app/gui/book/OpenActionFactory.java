/*
 * Open-book handler: FileNameDefaulter, UpdateAction and BookStateMenu are attached in that order,
 * and createChain supplies a UseDefaultNameAction. resolve turns the "fn" parameter into an
 * OpenFileAction, and canRun also requires that MainController reports no modification.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.UpdateAction;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public class OpenActionFactory extends EngineContext
{
	@SuppressWarnings("rawtypes")
	@Override
	public final Action resolve( final HashMap c, final ManagedContext g2 )
	{
		final ColorListener listener = resolve( c );
		
		final String fileName;
		// A missing name is logged, reported as ACTION_NULL to the listener, and null is returned
		// instead of an action.
		if( ( fileName = (String)c.get( "fn" ) ) == null )
		{
			DebugLog.logObject( "--fn*null--", this );
			listener.onEvent( ActionCodes.ACTION_NULL );
			return null;
		}
		
		return new OpenFileAction( g2, fileName );
	}
	
	public OpenActionFactory( final BookControl c, final ModelComponent contextSource )
	{
		super( c, contextSource );
		// Same order SaveMenu uses, with the name step first and the book-state handler last.
		attachHandler( new FileNameDefaulter() );
		attachHandler( new UpdateAction() );
		attachHandler( new BookStateMenu( c, contextSource ) );
	}
	
	@Override
	protected ChainLink createChain()
	{
		// RecentFilesMenu overrides this with SelectionFunctionAction.
		return new UseDefaultNameAction();
	}
	
	@Override
	public final boolean canRun()
	{
		// When the base check already fails, isModified() is not consulted.
		if( !super.canRun() )
		{
			return false;
		}
		
		final boolean result;
		// With a modified book the entry cannot run: super allows it, isModified() is true, the
		// result is false.
		return ( result = !MainController.getInstance().isModified() );
	}
}
