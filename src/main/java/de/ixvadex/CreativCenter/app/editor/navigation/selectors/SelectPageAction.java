/*
 * Chain link that runs the selector's findPage and stores the result under "ph" for resolve.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.selectors;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.doc.pagecontent.ContentItem;

import java.util.HashMap;

final class SelectPageAction extends ActionContext implements ChainLink {
	
	private PageSelectorBase selector;
	
	SelectPageAction(PageSelectorBase selector) {
		
		this.selector = selector;
	}
	
	public final void apply(HashMap props) {
		
		final ColorListener status = resolve(props);
		final ContentItem newPage = this.selector.findPage(props);
		// Success is reported even when findPage returns null; the null is stored under "ph" and
		// passed on unchanged.
		props.put("ph", newPage);
		status.onEvent(ActionCodes.ACTION_PERFORMED);
	}
}
