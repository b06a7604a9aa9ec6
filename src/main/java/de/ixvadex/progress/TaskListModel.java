package de.ixvadex.progress;

import de.ixvadex.component.Component2;

/**
 * A component that also listens to task changes.
 */
public interface TaskListModel extends Component2, TaskListener {

}
