/*
 * Fills the action map with the engine's current page under "pag", the key
 * SaveLayoutAction.resolve reads back. The base class's own filling runs afterwards.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

import de.ixvadex.action.history.ContextFiller;
import de.ixvadex.document.model.PageModel;

import java.util.HashMap;

final class SaveLayoutParams extends ContextFiller {

	private SaveLayoutAction owner;

	SaveLayoutParams(SaveLayoutAction action) { 
		super();
		owner = action;
	}
	
	@Override
	public final void apply(HashMap map) {
		map.put("pag", ((PageModel)owner.getEngine()).getCurrentPage());
		super.apply(map);
	}

	
}
