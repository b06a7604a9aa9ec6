/*
 * Marker type for chain steps, adding no members to MapLoader.
 */
package de.ixvadex.action.chain;

import de.ixvadex.basic.MapLoader;

public interface ChainStep extends MapLoader {
}
