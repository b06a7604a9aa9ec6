/*
 * Subinterface adding nothing to TaskStatusProvider's queries or registration.
 */
package de.ixvadex.progress;

public interface TaskState extends TaskStatusProvider {

}
