/*
 * Passes its flag to the RTF editor's setBold with true as the second argument, then returns true
 * so that FileAction continues.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;

public final class SetBoldAction extends FlaggedAction
{
	public SetBoldAction(ManagedContext context, TextPlaceholder textPlaceholder, boolean bold)
	{
		super(context, textPlaceholder, bold);
	}

	@Override
	protected final boolean getCurrentPage()
	{
		System.out.println("setBold " + flag + " ContextBold");
		RtfEditor e = (RtfEditor)document;
		e.setBold(flag, true);
		return true;
	}
}
