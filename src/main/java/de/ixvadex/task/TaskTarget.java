/*
 * Control presenter that can receive a task title through setTitle.
 */
package de.ixvadex.task;

import de.ixvadex.ui.control.ControlPresenter;

public interface TaskTarget extends ControlPresenter {

	void setTitle(String taskTitle);

}
