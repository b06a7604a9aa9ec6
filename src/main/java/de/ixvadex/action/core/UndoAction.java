/*
 * Marker subtype of Action with no extra members, marking undo actions by type.
 */
package de.ixvadex.action.core;

public interface UndoAction extends Action {}
