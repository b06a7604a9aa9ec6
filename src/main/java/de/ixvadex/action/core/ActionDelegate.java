/*
 * Action that can also be pushed forward with a result code or retried.
 */
package de.ixvadex.action.core;

import de.ixvadex.ActionCodes;

public interface ActionDelegate extends Action {

	void moveForward(ActionCodes action);

	void retry();

}
