/*
 * Marker subtype of Action with no extra members, marking retry actions by type.
 */
package de.ixvadex.action.core;

public interface RetryAction extends Action {
}
