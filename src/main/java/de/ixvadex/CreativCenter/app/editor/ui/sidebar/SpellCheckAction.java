/*
 * Toolbar model for the spell-check button. The constructor sets the id, icon directory and label,
 * then picks one of two tooltips by what FeatureRegistry.isSupported(3) returns. It installs a
 * SpellCheckItem as handler, and that item makes the same registry call again to decide whether it
 * is enabled.
 */
package de.ixvadex.CreativCenter.app.editor.ui.sidebar;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.feature.FeatureRegistry;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.rtf.action.RtfEditor;
import de.ixvadex.settings.PathSettings;

public final class SpellCheckAction extends DefaultComponent
{
	private static PathSettings settings = AppComponents.getInstance()
			.getCoreComponent();

    public SpellCheckAction(RtfEditor editor)
    {
    	final boolean checker = FeatureRegistry.isSupported(3);

		setId("spellcheck");

		setIconDir(settings.getTextEditorIconsDir());
		setLabel("Rechtschreibpr\u00fcfung");
		if (!checker)
		{
			setToolTip("Rechtschreibpr\u00fcfung nicht installiert\r\n" +
					"Sie k\u00f6nnen die Rechtschreibpr\u00fcfung von der Homepage www.creative-software.example nachinstallieren.");
		}
		else
		{
			setToolTip("Rechtschreibpr\u00fcfung starten");
		}
		
		setHandler(new SpellCheckItem(editor, this));
    }
}
