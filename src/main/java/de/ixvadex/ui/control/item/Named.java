package de.ixvadex.ui.control.item;

/**
 * Anything that exposes a name.
 */
public interface Named
{
    String getName();
}
