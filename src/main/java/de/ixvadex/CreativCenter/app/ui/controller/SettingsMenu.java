/*
 * Program-settings entry with accelerator 'e', the "settings" icon and settings texts, handled by
 * a PreviewAction for the controller.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

public final class SettingsMenu extends DefaultComponent implements ModelComponent
{
	public SettingsMenu( final MainController controller )
	{
		// Modifier 327680 differs from the 262144 used by the new, open and save entries.
		addAccelerator( new CompoundLabel( 'e', 327680 ) );
		setIconName( "settings" );
		setText( "Einstellungen" );
		setToolTipText( "Programmeinstellungen" );
		setDescription( "Mit diesen Einstellungen können Sie das Programm anpassen" );
		setHandler( new PreviewAction( controller, this ) );
	}
}
