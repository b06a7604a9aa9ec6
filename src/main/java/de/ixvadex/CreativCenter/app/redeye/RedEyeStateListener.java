package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.framework.base.component.Component;

/**
 * Marker type with no members of its own.
 */
public interface RedEyeStateListener extends Component
{
}
