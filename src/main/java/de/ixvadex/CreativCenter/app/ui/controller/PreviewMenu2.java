/*
 * Entry with the "prev" icon taken from the "ci" folder under the images directory, handled by a
 * ModifiedAction for the controller.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class PreviewMenu2 extends DefaultComponent implements ModelComponent
{
	private static PathSettings pathSettings = AppComponents.getInstance().getCoreComponent();
	
	public PreviewMenu2( final MainController controller )
	{
		// Gives getDirImages() + "ci/", so "data/images/" yields "data/images/ci/"; the directory
		// value must end in its own separator.
		setIconPath( pathSettings.getDirImages()+"ci"+'/' );
		setIconName( "prev" );
		setHandler( new ModifiedAction( controller, this ) );
	}
}
