/*
 * Command handler that saves the current page's arrangement as a user layout. createChain supplies
 * SaveLayoutParams, which stores the current page in a map under "pag". resolve reads that entry
 * back and wraps the page in a SaveLayoutTask bound to the given context.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.document.model.PageModel;
import de.ixvadex.document.model.ops.CheckedAction;
import de.ixvadex.doc.content.page.LastPage;
import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.page.FirstPage;
import de.ixvadex.doc.page.Page;

import java.util.HashMap;

public final class SaveLayoutAction extends CheckedAction {

	public SaveLayoutAction(PageModel doc, ModelComponent bean) {
		super(doc, bean);
	}

	@Override
	protected final ChainLink createChain() {
		return new SaveLayoutParams(this);
	}

	public final Action resolve(HashMap map,ManagedContext context) {
		Page pag = (Page) map.get("pag");
		return new SaveLayoutTask(context,pag);
	}
	
	@Override
	public final boolean canRun() {
		// The command is disabled when the base check fails, when there is no current page, or
		// when that page is a last, first or cover page. Any exception raised while checking also
		// disables it.
		if (!super.canRun()) { return false; }
		try {
			Page pag = ((PageModel)engine).getCurrentPage();
			if (pag == null) {return false;}
			if (LastPage.class.isInstance(pag)) { return false; }
			if (FirstPage.class.isInstance(pag)) { return false; }
			if (CoverPage.class.isInstance(pag)) { return false; }
		} catch (Exception ex) {
			return false;
		}
		return true;
	}	
	
}
