/*
 * Category with an id and a title that collects categorized items in insertion order; the items
 * add themselves when they are created.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.style.model.NamedStyle;

import java.util.ArrayList;
import java.util.List;

public final class ItemCategory
{
    private final String id;
    private final String title;
    private final List items;

    public ItemCategory(String id, String title)
    {
        this(id, title, (NamedStyle)null);
    }

    private ItemCategory(String id, String title, NamedStyle style)
    {
        this.id = id;
        this.title = title;
        this.items = new ArrayList();
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final String getId()
    {
        return this.id;
    }

    public final List getItems()
    {
        // Returns the live list rather than a copy, so callers see later additions and can change
        // the list directly.
        return this.items;
    }

    public final void addItem(CategorizedItem item)
    {
        // Duplicates are not checked, so adding the same item twice lists it twice.
        this.items.add(item);
    }

    public final String toString()
    {
        // Example: title "Tools" gives ControlItemCat[Tools]; a null title gives
        // ControlItemCat[null].
        return "ControlItemCat[" + this.title + "]";
    }
}
