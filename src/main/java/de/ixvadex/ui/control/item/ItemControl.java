/*
 * Selection item type that adds no members of its own.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.selection.SelectionItem;

public interface ItemControl extends SelectionItem {}
