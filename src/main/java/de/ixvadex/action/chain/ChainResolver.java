package de.ixvadex.action.chain;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.basic.MapLoader;

import java.util.HashMap;

/**
 * Picks the action for a chain node.
 */
public interface ChainResolver extends MapLoader {

    /**
     * @return the action to run, or null
     */
    public Action resolveAction(HashMap params, ManagedContext context);

}
