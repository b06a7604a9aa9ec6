package de.ixvadex.context.fire;

import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * A command definition bound to an engine and a model node. It reports whether it is enabled,
 * visible and runnable, and can be fired with a parameter map.
 */
public interface ManagedContext {

	/**
	 * @return the engine the actions of this command run on; its owner is their history
	 */
	de.ixvadex.component.EngineComponent getEngine();

	/**
	 * @return the model node that holds this command (texts, icon, shortcut rule)
	 */
	ModelComponent getState();

	/**
	 * EngineContext.fire checks this and does nothing when it is false. It defaults to isEnabled.
	 */
	boolean canRun();

	boolean isEnabled();

	boolean isVisible();

	String getTitle();

	/**
	 * Fires the command with an empty parameter map.
	 */
	void fire();

	/**
	 * Fires the command; the map carries the values its steps share.
	 */
	void fire(HashMap params);

}
