/*
 * Anything that exposes a single value through getValue.
 */
package de.ixvadex.ui.control;

public interface ValueHolder
{
    Object getValue();
}
