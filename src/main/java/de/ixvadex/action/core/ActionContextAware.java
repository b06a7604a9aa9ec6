/*
 * Marker type for map loaders; ActionWrapper implements it, and it adds no members.
 */
package de.ixvadex.action.core;

import de.ixvadex.basic.MapLoader;

public interface ActionContextAware extends MapLoader {
}
