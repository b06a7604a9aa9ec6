/*
 * Engine command on the main controller that builds a ClearRecentAction for its context. It
 * refuses to run when the base check fails or when the main controller singleton reports unsaved
 * changes.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class PageSilentAction 
extends EngineContext {

	public final Action resolve(HashMap args, ManagedContext context) {

		return new ClearRecentAction(context);
	}

	public PageSilentAction(MainController controller, ModelComponent context) {

		super(controller, context);
	}

	@Override
	public final boolean canRun() {
		
		MainController controller;
	
		if(! super.canRun()) return false;
		
		controller = MainController.getInstance();
		if(controller.isModified()) return false;
	
		return true;
	}
}
