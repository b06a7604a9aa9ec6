/*
 * Menu context that links a parent component to a model and attaches a StateSaveAction as its
 * handler when constructed. Its resolve always returns null, so it supplies no Action itself.
 */
package de.ixvadex.menu;

import de.ixvadex.component.EngineComponent;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.Contextual;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

public class ActionEntry extends EngineContext implements Contextual {

	public final Action resolve(HashMap state, ManagedContext def) {
		return null;
	}

	public ActionEntry(EngineComponent parent, de.ixvadex.framework.mvc.model.ModelComponent model) {
		super(parent, model);
		this.attachHandler(new StateSaveAction(this));
	}
}
