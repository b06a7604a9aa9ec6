/*
 * Marker type for control nodes built from composite views.
 */
package de.ixvadex.framework.mvc.views;

import de.ixvadex.ui.control.ControlNode;

public abstract interface CompositeNode extends ControlNode
{
}
