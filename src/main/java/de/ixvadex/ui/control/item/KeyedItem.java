/*
 * Immutable pairing of a name with a value.
 */
package de.ixvadex.ui.control.item;

public class KeyedItem implements KeyedValue
{
    private final String name;
    private final Object value;

    public KeyedItem(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    public final String getName()
    {
        return this.name;
    }

    public final Object getValue()
    {
        return this.value;
    }

    public String toString()
    {
        // Appends to Object's default text, e.g. <class>@<hash> size -> 12 for name "size" and
        // value 12.
        return super.toString() + ' ' + this.name + " -> " + this.value;
    }
}
