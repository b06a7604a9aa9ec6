/*
 * Chain link that asks the context's position for the target index and stores it for resolve.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.basic.ColorListener;

import java.util.HashMap;

final class PageSelectionAction extends ActionContext implements ChainLink {
	
	private PageNavigationBase menu;
	
	PageSelectionAction(PageNavigationBase src) {
		
		this.menu = src;
	}
	
	public final void apply(HashMap props) {
		
		final ColorListener cl = resolve(props);
		
		// A result of -1 from any position means there is no target, so the link reports an error
		// and leaves "pos" unset; otherwise it stores the index and reports success.
		final int index = this.menu.position.getPosition();
		if (index == -1) {
			cl.onEvent(ActionCodes.ACTION_ERROR);
			return;
		}
		
		props.put("pos", index);
		cl.onEvent(ActionCodes.ACTION_PERFORMED);
	}
}
