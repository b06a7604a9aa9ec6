/*
 * Adds no methods of its own to TaskStatusProvider.
 */
package de.ixvadex.progress;

public interface TaskStatus extends TaskStatusProvider {

}
