package de.ixvadex.action.core;

import de.ixvadex.ActionCodes;

/**
 * An action that can also be dispatched with a code and retried.
 */
public interface ActionDelegate extends Action {

	void dispatch(ActionCodes action);

	void retry();

}
