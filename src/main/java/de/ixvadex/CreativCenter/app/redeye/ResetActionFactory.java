/*
 * Engine context whose resolve returns a fresh ResetAction on the given document for each call,
 * without reading the event map; parent and tool go to EngineContext.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import java.util.HashMap;

final class ResetActionFactory
extends EngineContext
{

	
	ResetActionFactory(ZoomOutItem pb1EditTool,de.ixvadex.component.EngineComponent parent,ModelComponent tool)
	{
		super(parent,tool);
	}
	
	public final Action resolve(final HashMap touchEvent,final ManagedContext document)
	{
		return new ResetAction(document);
	}
}
