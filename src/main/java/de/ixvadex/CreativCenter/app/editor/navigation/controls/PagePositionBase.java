/*
 * Shared base for page positions, giving subclasses the current page number and the last page
 * index from the page model they wrap.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.basic.IndexRange;
import de.ixvadex.doc.page.Page;
import de.ixvadex.document.model.PageModel;

public abstract class PagePositionBase extends IndexRange {
	
	private PageModel pageSource;
	
	public final int getCurrent() {
		
		Page currentPage;
		// No current page is reported as -1, which subclasses treat as no valid target.
		if ((currentPage = this.pageSource.getCurrentPage()) == null) return -1;
		
		return currentPage.getNumber();
	}
	
	// index of the last page; -1 if that index would be 0
	public final int getEnd() {
		
		int pageCount;
		// A page count of 5 gives 4; a count of 1 gives -1.
		if ((pageCount = this.pageSource.getPageCount() - 1) == 0) return -1;
		return pageCount;
	}
	
	public PagePositionBase(PageModel model) {
		this.pageSource = model;
	}
}
