/*
 * Contract for a chain element that acts on a shared parameter map.
 */
package de.ixvadex.action.chain;

import de.ixvadex.basic.MapLoader;

import java.util.HashMap;

public interface ChainLink extends MapLoader {

    void apply(HashMap param);

}
