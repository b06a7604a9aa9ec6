package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class UpdateCheckStep extends EngineContext {

	/**
	 * creates the action instance that downloads and
	 * checks the update list.
	 * @see Action
	 * @see EngineContext
	 */
	public final Action resolve(final HashMap request, final ManagedContext context) {
		// The action fetches the list. When nothing newer is listed, it sets error code 2 with
		// ACTION_CANCELLED.
		return new VerifyUpdateAction(context);
	}
	
	public UpdateCheckStep(final UpdateCatalog catalog,
                             final ModelComponent model) {
		super(catalog, model);
		// CheckUpdatesStep follows and offers the listed updates for download.
		setNext(new CheckUpdatesStep(catalog, model));
	}
}
