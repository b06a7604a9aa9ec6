/*
 * Keyed item that carries a style owner, an optional label and a visibility flag, which starts as
 * true.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.style.model.NamedStyle;

public class ControlItem extends KeyedItem implements ItemEntry
{
    private final NamedStyle owner;
    /**
     * Null until setLabel is called.
     */
    private String label;
    private boolean visible = true;

    public ControlItem(String name, Object value, NamedStyle owner)
    {
        super(name, value);
        // Calling getFontDef here makes a null owner fail with NullPointerException before it is
        // stored; the returned value is discarded.
        owner.getFontDef();
        this.owner = owner;
    }

    public final NamedStyle getOwner()
    {
        return this.owner;
    }

    public final void setLabel(String label)
    {
        this.label = label;
    }

    public final String getLabel()
    {
        return this.label;
    }

    public final boolean isVisible()
    {
        return this.visible;
    }

    public final void setVisible(boolean visible)
    {
        this.visible = visible;
    }
}
