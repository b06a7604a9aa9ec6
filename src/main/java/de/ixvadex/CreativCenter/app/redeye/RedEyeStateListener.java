/*
 * Marker interface that adds no members to EngineComponent.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.component.EngineComponent;

public interface RedEyeStateListener extends EngineComponent
{
}
