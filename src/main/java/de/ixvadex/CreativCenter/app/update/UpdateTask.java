/*
 * Marker type that adds nothing to EngineComponent; UpdateCatalog implements it.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.component.EngineComponent;

public interface UpdateTask
	extends EngineComponent
{

}
