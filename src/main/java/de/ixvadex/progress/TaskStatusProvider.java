/*
 * Read access to a task's state index, undone flag, last code, plus listener registration.
 */
package de.ixvadex.progress;

import de.ixvadex.ActionCodes;

public interface TaskStatusProvider {

	int getState();

	boolean isUndone();

	ActionCodes getAction();

	void addListener(TaskListener listener);

}
