/*
 * Empty marker interface, so code can test for it with instanceof.
 */
package de.ixvadex.action.core;

public interface ActionTag {
}
