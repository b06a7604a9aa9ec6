package de.ixvadex.framework.core.option;

/**
 * Marker for the option elements of a settings page; it has no members.
 */
public interface OptionElement {
}
