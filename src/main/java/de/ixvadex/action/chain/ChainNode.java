/*
 * Chain step that turns a parameter map into an action, using the resolver unless the source is
 * Contextual. The action is performed by the owner of the source's engine. Whatever the path, the
 * listener stored under "cbo" in the map is the one that receives the result.
 */
package de.ixvadex.action.chain;

import de.ixvadex.ActionCodes;
import de.ixvadex.context.fire.Contextual;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.basic.DebugLog;

import java.util.HashMap;

public final class ChainNode extends ActionContext implements ChainStep {

    private final ManagedContext source;

    private ChainResolver resolver;

    public ChainNode(ManagedContext source, ChainResolver resolver) {
        super();
        this.source = source;
        this.resolver = resolver;
        // Only a Contextual source lets apply skip the resolver, so any other source needs one
        // here; this case is logged, not rejected.
        if (!Contextual.class.isInstance(source) && resolver == null) {
            DebugLog.log("p null", 1, this);
        }
    }

    /**
     * Resolves the action for the params and performs it, or reports
     * ACTION_NULL to cbo.
     */
    @Override
    public final void apply(HashMap params) {
        Action contender;
        if (Contextual.class.isInstance(source)) {
            resolve(params).onEvent(ActionCodes.ACTION_NULL);
        } else if ((contender = resolver.resolveAction(params, source)) != null) {
            // The listener is attached before perform, so the action's finish is reported to the
            // chain's cbo listener.
            contender.setDoneListener(resolve(params));
            source.getEngine().getOwner().perform(contender);
        } else {
            DebugLog.log("a n " + source, 3, this);
            resolve(params).onEvent(ActionCodes.ACTION_NULL);
        }
    }

}
