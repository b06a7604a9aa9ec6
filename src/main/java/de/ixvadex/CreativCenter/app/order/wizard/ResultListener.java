/*
 * Forwards an action result from the order command to the UI thread by posting an ActionRunner on
 * the terms page's display.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.ColorListener;

final class ResultListener implements ColorListener {
	final TermsPage page;
	
	ResultListener(TermsPage termsPage) {
		this.page = termsPage;
	}
	
	@Override
	public final void onEvent(ActionCodes event) {
		page.display.asyncExec(new ActionRunner(this, event));
	}
}
