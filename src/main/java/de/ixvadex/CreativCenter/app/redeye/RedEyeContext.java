package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.framework.base.component.Component;

/**
 * Marker type with no members of its own; RedEyeController implements it.
 */
public interface RedEyeContext extends Component
{
}
