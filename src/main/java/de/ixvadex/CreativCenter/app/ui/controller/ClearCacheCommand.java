/*
 * Chain step that closes the MainController's document, then clears the ResourceCache with both
 * flags true; unlike the other steps it sends no event to a listener.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.cache.ResourceCache;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;

import java.util.HashMap;

public final class ClearCacheCommand extends ActionContext implements ActionTag
{
	private static final MainController controller = MainController.getInstance();
	
	@SuppressWarnings("rawtypes")
	@Override
	public final void apply( final HashMap c )
	{
		controller.closeDocument();
		ResourceCache.getInstance().clear( true, true );
	}
}
