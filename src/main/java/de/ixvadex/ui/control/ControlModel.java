/*
 * Chain link that also exposes its defining managed context.
 */
package de.ixvadex.ui.control;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.event.dispatch.ChainLink;

public interface ControlModel extends ChainLink
{
    ManagedContext getDefinition();
}
