/*
 * Engine context that turns an event map into a SetMaskAction for the mask stored under "sel".
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.geometry.Bounds;
import java.util.HashMap;

public final class SetMaskActionFactory
extends EngineContext
{

	public SetMaskActionFactory(final RedEyeController controller, final ModelComponent parent)
	{
		super(controller,parent);
	}
	
	public final Action resolve(final HashMap touchEvent,final ManagedContext document)
	{
		// A missing key gives a null mask; a value of another type throws ClassCastException here.
		final Bounds mask=(Bounds)touchEvent.get("sel");
		return new SetMaskAction(document,mask);
	}
}
