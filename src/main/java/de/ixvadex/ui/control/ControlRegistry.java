/*
 * Maps managed contexts to rules and fires a context whose rule matches an x,y pair.
 */
package de.ixvadex.ui.control;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.style.model.Rule;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class ControlRegistry
{
    /**
     * Static, so every registry instance shares one map; the weak keys let a context drop out once
     * nothing else references it.
     */
    private static WeakHashMap<ManagedContext, Rule> rules = new WeakHashMap();

    public final void register(ManagedContext context, Rule rule)
    {
        rules.put(context, rule);
    }

    // Fires only the first registered context whose rule matches.
    public final void dispatch(int x, int y)
    {
        // WeakHashMap iteration order is unspecified, so when several rules match, registration
        // order does not decide which context fires.
        Iterator iterator = rules.keySet().iterator();
        ManagedContext context;

        do
        {
            if (!iterator.hasNext())
            {
                return;
            }
            context = (ManagedContext)iterator.next();
        } while(!((Rule)rules.get(context)).matches(x, y));

        context.fire();
    }
}
