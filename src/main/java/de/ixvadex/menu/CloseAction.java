/*
 * Package-private action that logs to standard error, calls the application's shutdown with flags
 * true and false, and then marks itself complete. Its reset does nothing.
 */
package de.ixvadex.menu;

import de.ixvadex.action.core.ActionBase;
import de.ixvadex.app.Application;
import de.ixvadex.context.fire.ManagedContext;

final class CloseAction extends ActionBase {

	public CloseAction(ManagedContext def) {
		super(def);
	}

	public final void execute() {
		System.err.println("close initiated");
		Application.getInstance().shutdown(true, false);
		complete();
	}

	@Override
	public final void reset() {
	}

}
