/*
 * Marker type for model components used by views.
 */
package de.ixvadex.framework.mvc.views;

import de.ixvadex.framework.mvc.model.ModelComponent;

public interface ViewComponent
  extends ModelComponent
{
}
