/*
 * A task title target that is also a control panel.
 */
package de.ixvadex.taskmodel;

import de.ixvadex.task.TaskTarget;
import de.ixvadex.ui.control.ControlPanel;

public interface TaskItem extends TaskTarget, ControlPanel {
}
