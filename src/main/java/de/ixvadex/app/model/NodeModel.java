/*
 * Adds to NodeSource the insertion of style nodes and their lookup, either by list id and id or by
 * a single id.
 */
package de.ixvadex.app.model;

import de.ixvadex.doc.style.PageStyle;

public interface NodeModel extends NodeSource{
	boolean insertNode(PageStyle n);
	PageStyle findNode(String listId,String id);
	PageStyle findNodeByName(String id);
	}
