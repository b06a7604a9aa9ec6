/*
 * Holds per-session objects: the UiThreadRunner passed in, an ActionWrapperFactory built from it
 * once at construction, and a MessageBoxes reference that getMessageHandler returns as null until
 * setMessageBoxes runs.
 */
package de.ixvadex.context;

import de.ixvadex.action.core.ActionWrapperFactory;
import de.ixvadex.ui.MessageBoxes;
import de.ixvadex.ui.UiThreadRunner;

public final class SessionContext {

	private final UiThreadRunner config;
	private final ActionWrapperFactory loader;

	private MessageBoxes state;

	public SessionContext(final UiThreadRunner configArg) {
		config = configArg;
		loader = new ActionWrapperFactory(config);
	}

	public final UiThreadRunner getConfig() {
		return config;
	}

	public final ActionWrapperFactory getLoader() {
		return loader;
	}

	public final void setMessageBoxes(final MessageBoxes state) {
		this.state = state;
	}

	public final MessageBoxes getMessageHandler() {
		return this.state;
	}

}
