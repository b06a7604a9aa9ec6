/*
 * Named object that also carries a value.
 */
package de.ixvadex.ui.control.item;

public interface KeyedValue extends Named
{
    Object getValue();
}
