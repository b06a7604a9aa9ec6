/*
 * Joins the engine component contract with receiving task change notifications.
 */
package de.ixvadex.progress;

import de.ixvadex.component.EngineComponent;

public interface TaskListModel extends EngineComponent, TaskListener {

}
