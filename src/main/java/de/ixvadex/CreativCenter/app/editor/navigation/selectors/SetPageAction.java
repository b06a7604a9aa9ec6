/*
 * Action that hands the chosen content item to the editable node's onPageChanged and then
 * completes; it has no failure path and nothing to reset.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.selectors;

import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.CancelAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.document.model.ops.EditableNode;

public final class SetPageAction extends ActionBase implements CancelAction {
	
	private ContentItem page;
	
	public SetPageAction(ManagedContext ctx, ContentItem newPage) {
		
		super(ctx);
		this.page = newPage;
	}
	
	/**
	 * Casts the document to EditableNode and the item to PageItem; a null item passes both casts
	 * and reaches onPageChanged as null.
	 */
	public final void execute() {
		
		((EditableNode) this.document).onPageChanged((de.ixvadex.doc.model.page.content.PageItem) this.page);
		complete();
	}
	
	@Override
	public final void reset() {}
}
