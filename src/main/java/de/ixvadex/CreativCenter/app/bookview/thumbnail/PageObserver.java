/*
 * Listens to the application model for page changes and general state changes, and answers both by
 * calling update, which it inherits from DispatchState. start registers it as both kinds of
 * listener and stop removes both, so the two calls must be paired or the observer stays registered
 * on the model.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

public final class PageObserver extends de.ixvadex.event.dispatch.DispatchState
	implements de.ixvadex.document.model.PageListener, de.ixvadex.app.listener.ChangeListener {

	private de.ixvadex.CreativCenter.app.core.AppServices model;

    public PageObserver(de.ixvadex.CreativCenter.app.core.AppServices par1PageModel) {
        this.model = par1PageModel;
    }

    public final void stop() {
		this.model.removePageListener((de.ixvadex.document.model.PageListener)this);
		this.model.removeListener((de.ixvadex.app.listener.ChangeListener)this);
    }
	
	public final void start() {
		this.model.addPageListener((de.ixvadex.document.model.PageListener)this);
		this.model.addListener((de.ixvadex.app.listener.ChangeListener)this);
    }

	@Override
	public final void onChanged(de.ixvadex.doc.page.Page paramPage) {
		this.update();
	}

	public final void onStateChanged() {
		this.update();
    }

}
