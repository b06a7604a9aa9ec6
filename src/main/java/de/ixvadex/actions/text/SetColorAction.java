/*
 * Sets the RTF editor's color as FileAction's change step. A null color makes the step return
 * false, so FileAction reports failure instead of attaching the item.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;

import java.awt.Color;

public final class SetColorAction extends FileAction
{
	private Color color;

	public SetColorAction(ManagedContext context, TextPlaceholder pageState, Color c)
	{
		super(context, pageState);
		color = c;
	}

	@Override
	protected final boolean getCurrentPage()
	{
		if (color == null)
			return false;

		((RtfEditor)document).setColor(color, true);
		return true;
	}
}
