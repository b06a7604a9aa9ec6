/*
 * Listens to two PageStore objects as a PageListener and, as a DispatchState, runs the inherited
 * update whenever execute is called. start registers it on both stores and stop removes it from
 * both; the stores are fixed at construction.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.event.dispatch.DispatchState;
import de.ixvadex.pagecache.PageListener;
import de.ixvadex.pagecache.PageStore;

public final class WizardBinding extends DispatchState
			   implements PageListener
{
	private final PageStore primaryBinder;
	private final PageStore secondaryBinder;

	public WizardBinding(final PageStore primaryBinder, final PageStore secondaryBinder) {
		this.secondaryBinder = secondaryBinder;
		this.primaryBinder = primaryBinder;
	}

	public final void execute()
	{
		update();
	}
	
	public final void stop()
	{
		primaryBinder.removeListener(this);
		secondaryBinder.removeListener(this);
	}

	public final void start()
	{
		secondaryBinder.addListener(this);
		primaryBinder.addListener(this);
	}
}
