/*
 * Spell-check action created by SpellCheckItem.resolve. The constructor reads the inherited
 * document field, casts it to RtfEditor and puts that editor's style model into its table under
 * the key "vcw". execute passes the table to the one SpellCheckFeature shared by all instances,
 * then calls complete.
 */
package de.ixvadex.CreativCenter.app.editor.ui.sidebar;

import de.ixvadex.CreativCenter.app.feature.SpellCheckFeature;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.rtf.action.RtfEditor;
import de.ixvadex.rtf.action.StyleAction;

import java.util.Hashtable;

public final class WritingOptions extends StyleAction implements ActionTag
{
	private final Hashtable features = new Hashtable();

	private static final SpellCheckFeature feature = new SpellCheckFeature();
	
	public WritingOptions(ManagedContext context, boolean enabled)
	{
		super(context, enabled);
		
		features.put("vcw", ((RtfEditor)document).getStyleModel());
	}

	public final void execute()
	{
		feature.perform(features);

		complete();
	}
}
