/*
 * Builds file locations for page content items from their page's document and id.
 */
package de.ixvadex.doc.page;

import de.ixvadex.doc.pagecontent.ScalableItem;

public final class PagePathBuilder {

	/**
	 * Example: folder f, page id 7 and suffix a.png give f/7_a.png.
	 */
	public final String getFilePath(ScalableItem e) {
		return e.getParentPage().getDocument().getFolderName() + "/"
				+ e.getParentPage().getId() + "_" + e.getSuffix();
	}

	public final String getFileName(ScalableItem e) {
		return e.getParentPage().getDocument().getName();
	}
}
