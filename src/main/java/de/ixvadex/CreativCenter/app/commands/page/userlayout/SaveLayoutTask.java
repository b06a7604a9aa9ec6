/*
 * Performs the save by casting the inherited document to UserStyleActions and handing it the
 * captured page, then marking itself complete. reset does nothing.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.doc.page.Page;

public final class SaveLayoutTask extends ActionBase {

	private Page page;
	
	public SaveLayoutTask(ManagedContext context, Page page) {
		super(context);
		this.page = page;

	}

	public final void execute() {
		UserStyleActions doc = (UserStyleActions) document;
		doc.addUserStyle(page);
		complete();
	}

	@Override
	public final void reset() {
	}
	
}
