/*
 * Passes its size to the RTF editor's setFontSize as FileAction's change step. Any exception from
 * the editor becomes false, which FileAction reports as failure.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;

public final class SetFontSizeAction extends FileAction
{
	private int fontSize;

	public SetFontSizeAction(ManagedContext context, TextPlaceholder textPlaceholder, int fontSize)
	{
		super(context, textPlaceholder);
		this.fontSize = fontSize;
	}

	@Override
	protected final boolean getCurrentPage()
	{
		try
		{
			((RtfEditor)document).setFontSize(fontSize, true);
			return true;
		}
		catch (Exception ex)
		{
			return false;
		}
	}
}
