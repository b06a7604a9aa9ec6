/*
 * Contract for an action that runs, resets, takes a current task, reports a finish code, gives a
 * title and label, and notifies a done listener.
 */
package de.ixvadex.action.core;

import de.ixvadex.ActionCodes;
import de.ixvadex.progress.Task;
import de.ixvadex.basic.ColorListener;

public interface Action {

	public void onPageChanged(Task period);

	public void finishAction(ActionCodes action, int code);

	public String getTitle();

	public String getLabel();

	void execute();

	void reset();

	public void setDoneListener(ColorListener cbo);

}
