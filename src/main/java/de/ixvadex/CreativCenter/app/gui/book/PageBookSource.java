/*
 * Extends AppComponents with access to a PageStore through getBook2.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.CreativCenter.app.editor.AppComponents;
import de.ixvadex.pagecache.PageStore;

public interface PageBookSource 
	extends AppComponents {

	public PageStore getBook2();
}
