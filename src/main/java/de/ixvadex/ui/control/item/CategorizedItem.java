/*
 * Control item that belongs to one category and adds itself to that category's item list when
 * constructed.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.style.model.NamedStyle;

public final class CategorizedItem extends ControlItem
{
    private final ItemCategory category;

    public CategorizedItem(String name, Object value, NamedStyle owner, ItemCategory category)
    {
        super(name, value, owner);
        this.category = category;
        // Registering during construction means a null category throws NullPointerException, and
        // each new item is listed once.
        category.addItem(this);
    }

    public final String toString()
    {
        // Example: item "crop" in category titled "Tools" prints
        // controlItemWCat[ControlItemCat[Tools]]/crop.
        return "controlItemWCat[" + this.category + "]/" + super.getName();
    }

    // Exposes the ItemCategory to which this entry belongs.
    public final ItemCategory getCategory()
    {
        return this.category;
    }
}
