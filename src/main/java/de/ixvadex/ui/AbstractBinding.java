/*
 * Base composite view whose constructor installs a CompositeFactory as its widget transformer, and
 * whose final createRoot always yields a ShellWindow built from the view's context.
 */
package de.ixvadex.ui;

import de.ixvadex.framework.mvc.views.AbstractCompositeView;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.shell.ShellWindow;

public abstract class AbstractBinding extends AbstractCompositeView {
	protected AbstractBinding(final DefaultContainer con) {
		super(con);
		setTransformer(new CompositeFactory(this));
	}

	@Override
	public final ViewNode createRoot() {
		return new ShellWindow(getContext());
	}
}
