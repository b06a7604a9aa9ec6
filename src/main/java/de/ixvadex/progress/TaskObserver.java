/*
 * Task implements this, combining both status views with ValueListener.
 */
package de.ixvadex.progress;

import de.ixvadex.basic.listener.ValueListener;

public interface TaskObserver extends TaskState, TaskStatus, ValueListener {
}
