/*
 * Selection item that also holds a replaceable child list.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.selection.SelectionItem;

public interface ItemGroup extends ItemListHolder, SelectionItem
{
}
