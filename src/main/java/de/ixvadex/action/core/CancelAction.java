/*
 * Marker subtype of Action with no extra members, letting callers tell cancel actions apart by
 * type.
 */
package de.ixvadex.action.core;

public interface CancelAction extends Action {

}
