/*
 * Marker subtype of Action with no extra members, marking redo actions by type.
 */
package de.ixvadex.action.core;

public interface RedoAction extends Action {
}
