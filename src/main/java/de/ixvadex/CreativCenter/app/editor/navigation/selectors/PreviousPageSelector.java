/*
 * Selector that picks the content item before the current node on the same page, wrapping to the
 * last item before the first one. Any exception yields null, and nothing is logged.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.selectors;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.ui.CompoundLabel;

import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.SWT;

public final class PreviousPageSelector extends PageSelectorBase {
	
	@Override
	public final ContentItem findPage(HashMap props) {
		
		try {
			final ContentItem currentPage = ((EditableNode) this.engine).getNode();
			Page activePage;
			if (currentPage != null)
				activePage = currentPage.getPage();
			else
				activePage = null;
			
			if (activePage == null) return null;
			
			final List phList = activePage.findByType(ContentItem.class);
			
			// wraps around to the last item
			int pos = 0;
			if (currentPage == null) {
				
				return (ContentItem) phList.get(phList.size() - 1);
			} else {
				
				// Example: with four items and the current one at index 0, pos becomes -1, so item
				// 3 is returned. A node missing from the list gives indexOf -1, pos -2, and again
				// the last item.
				pos = phList.indexOf(currentPage);
				if ((--pos) < 0)
					return (ContentItem) phList.get(phList.size() - 1);
				else
					return (ContentItem) phList.get(pos);
			}
			
		} catch (Exception session) {
			
			return null;
		}
	}
	
	public PreviousPageSelector(EditableNode model, ModelComponent source) {
		super(model, source);
		
		// Uses the same key code as NextPageSelector, with Shift added.
		setShortcut(new CompoundLabel(9, SWT.SHIFT));
	}
}
