/*
 * FlaggedAction whose change step passes its flag to the RTF editor's setUnderline and then
 * returns true.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;

public final class SetHiddenAction extends FlaggedAction
{
	public SetHiddenAction(ManagedContext context, TextPlaceholder textPlaceholder, boolean bold)
	{
		super(context, textPlaceholder, bold);
	}

	@Override
	protected final boolean getCurrentPage()
	{
		((RtfEditor)document).setUnderline(flag, true);
		return true;
	}
}
