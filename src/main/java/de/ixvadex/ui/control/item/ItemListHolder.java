/*
 * Selection source whose child list is replaced as a whole.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.selection.SelectionSource;

import java.util.List;

public interface ItemListHolder extends SelectionSource
{
    void setChildren(List children);
}
