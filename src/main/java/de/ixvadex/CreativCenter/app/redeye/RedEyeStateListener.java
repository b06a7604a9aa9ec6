package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.component.Component2;

/**
 * Marker type with no members of its own.
 */
public interface RedEyeStateListener extends Component2
{
}
