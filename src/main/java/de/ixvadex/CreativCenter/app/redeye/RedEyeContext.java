/*
 * Marker interface adding nothing to EngineComponent; RedEyeController implements it.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.component.EngineComponent;

public interface RedEyeContext extends EngineComponent
{
}
