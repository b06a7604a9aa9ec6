/*
 * Engine context on the RedEyeController whose resolve returns a new ClearMaskAction for the given
 * document on every call, without reading the event map.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import java.util.HashMap;

public final class RedEyeEditFactory
extends EngineContext
implements ManagedContext
{
	public RedEyeEditFactory(RedEyeController controller, ModelComponent parent)
	{
		super(controller,parent);
	}
	
	public final Action resolve(final HashMap touchEvent,final ManagedContext document)
	{
		return new ClearMaskAction(this,document);
	}
}
