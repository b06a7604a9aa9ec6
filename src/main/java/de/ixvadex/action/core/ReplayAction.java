/*
 * Marker subtype of Action with no extra members, marking replay actions by type.
 */
package de.ixvadex.action.core;

public interface ReplayAction extends Action {
}
