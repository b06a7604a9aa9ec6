package de.ixvadex.doc;

/**
 * marker interface to mark root elements
 */
public interface RootElementTree extends ElementTree {
}
