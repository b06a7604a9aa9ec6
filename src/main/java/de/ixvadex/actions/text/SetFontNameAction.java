/*
 * Passes its font name to the RTF editor's setFontName as FileAction's change step, and returns
 * true without checking the name.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;

public final class SetFontNameAction extends FileAction
{
	private String fontName;

	public SetFontNameAction(ManagedContext context, TextPlaceholder pageState, String fontName)
	{
		super(context, pageState);
		this.fontName = fontName;
	}

	@Override
	protected final boolean getCurrentPage()
	{
		((RtfEditor)document).setFontName(fontName, true);
		return true;
	}
}
