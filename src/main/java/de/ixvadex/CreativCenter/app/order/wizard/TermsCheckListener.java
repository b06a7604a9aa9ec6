/*
 * Keeps TermsPage.agreed in step with the terms checkbox, which onBack reads before sending the
 * order; the default-selection event changes nothing.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

final class TermsCheckListener implements SelectionListener {
	private TermsPage page;
	TermsCheckListener(TermsPage termsPage){
		this.page = termsPage;
	}
	@Override
	public final void widgetSelected(SelectionEvent paramAnonymousSelectionEvent) {
		Button btn = (Button)paramAnonymousSelectionEvent.widget;
		this.page.agreed = btn.getSelection();
	}

	@Override
	public final void widgetDefaultSelected(SelectionEvent paramAnonymousSelectionEvent) {
	}
}
