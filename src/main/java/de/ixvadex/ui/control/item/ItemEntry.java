/*
 * Keyed value type for entries, adding no further members.
 */
package de.ixvadex.ui.control.item;

public interface ItemEntry extends KeyedValue {}
