/*
 * Action that asks the page model to show the page at the stored index. It completes on success
 * and calls moveForward(-1) when showPage reports failure.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.CancelAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.document.model.PageModel;

public final class SelectPageIndexAction extends ActionBase implements CancelAction {
	
	private PageModel pages;
	
	private int index;
	
	public SelectPageIndexAction(ManagedContext ctx, int index) {
		
		super(ctx);
		// The context's engine must be a PageModel, or the cast fails here.
		this.pages = (PageModel) ctx.getEngine();
		this.index = index;
	}
	
	public final void execute() {
		
		final boolean pageOK = this.pages.showPage(this.index);
		if (!pageOK) {
			
			moveForward(-1);
			return;
		}
		complete();
	}
	
	@Override
	public final void reset() {}
}
