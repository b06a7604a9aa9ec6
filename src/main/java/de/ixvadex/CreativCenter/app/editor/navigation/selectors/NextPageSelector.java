/*
 * Selector that picks the content item after the current node on the same page, wrapping to the
 * first item after the last one. Any exception is printed and logged, and the result is null.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.selectors;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.ui.CompoundLabel;

import java.util.HashMap;
import java.util.List;

public final class NextPageSelector extends PageSelectorBase {
	
	@Override
	public final ContentItem findPage(HashMap props) {
		
		try {
			// A null node, or a node with no page, ends the search with null before the item list
			// is built.
			ContentItem currentPage = ((EditableNode) this.engine).getNode();
			Page activePage;
			if (currentPage != null)
				activePage = currentPage.getPage();
			else
				activePage = null;
			
			if (activePage == null) return null;
			
			final List phList = activePage.findByType(ContentItem.class);
			
			// wraps around to the first item
			int pos = 0;
			if (currentPage == null) {
				
				return (ContentItem) phList.get(0);
			} else {
				
				// Example: with three items and the current one at index 2, pos becomes 3, which
				// is not below the size, so item 0 is returned. A node missing from the list gives
				// indexOf -1, pos 0, and the first item.
				pos = phList.indexOf(currentPage);
				if ((++pos) >= phList.size())
					return (ContentItem) phList.get(0);
				else
					return (ContentItem) phList.get(pos);
			}
			
		} catch (Exception session) {
			
			session.printStackTrace();
			
			DebugLog.logObject("no next ph", this);
			return null;
		}
	}
	
	public NextPageSelector(EditableNode model, ModelComponent source) {
		super(model, source);
		
		setShortcut(new CompoundLabel(9, 0));
	}
}
