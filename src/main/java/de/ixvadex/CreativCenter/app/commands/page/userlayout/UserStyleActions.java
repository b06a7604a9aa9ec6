/*
 * Node model operations on user layouts: adding one from a page, writing its preview and deleting
 * it.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

import de.ixvadex.app.model.NodeModel;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.PageStyle;

public interface UserStyleActions extends NodeModel {

	void addUserStyle(Page pag);

	boolean exportPreview(PageStyle style);

	void deleteStyle(PageStyle style);

}
