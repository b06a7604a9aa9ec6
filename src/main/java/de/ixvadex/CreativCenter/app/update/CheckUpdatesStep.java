/*
 * Runs as the stage after UpdateCheckStep. Its resolve returns an InstallUpdatesAction on the
 * given context, and that action's execute downloads every listed update archive. The constructor
 * attaches a ShowUpdatesStep prompt that holds this step as its owner, then links a DownloadStep
 * built from the same catalog and model as the next stage.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class CheckUpdatesStep extends EngineContext {

	/**
	 * creates the action instance that downloads the
	 * available updates.
	 * @see Action
	 * @see EngineContext
	 */
	public final Action resolve(final HashMap request, final ManagedContext context) {
		return new InstallUpdatesAction(context);
	}
	
	public CheckUpdatesStep(final UpdateCatalog catalog,
                             final ModelComponent model) {
		super(catalog, model);
		
		attachHandler(new ShowUpdatesStep(this));
		setNext(new DownloadStep(catalog, model));
	}
}
