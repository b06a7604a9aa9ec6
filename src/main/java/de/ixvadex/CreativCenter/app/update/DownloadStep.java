/*
 * Stage linked after CheckUpdatesStep. Its resolve returns a DownloadUpdatesAction on the given
 * context, and that action unzips and records each listed update. The constructor attaches the
 * install confirmation prompt and a BookStateMenu built from the application services and the
 * model. It then links a ClearCacheCommand as the next stage.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.gui.book.BookStateMenu;
import de.ixvadex.CreativCenter.app.ui.controller.ClearCacheCommand;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class DownloadStep extends EngineContext {

	/**
	 * creates the action instance that installs the
	 * downloaded updates.
	 * @see Action
	 * @see EngineContext
	 */
	public final Action resolve(final HashMap request, final ManagedContext context) {
		return new DownloadUpdatesAction(context);
	}
	
	public DownloadStep(final UpdateCatalog catalog,
                             final ModelComponent model) {
		super(catalog, model);

		attachHandler(new ConfirmInstallStep());
		attachHandler(new BookStateMenu(MainApplication.notifyItems(), model));
		setNext(new ClearCacheCommand());
	}
}
