/*
 * Action that writes a stored revision value to a text placeholder through the editor. retry
 * writes back the revision read from the text item at execute time.
 */
package de.ixvadex.actions.text;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;

public final class SetCharValueAction extends ActionBase implements ActionDelegate
{
	private RtfTextItem doc;
	private TextPlaceholder target;
	private int oldValue, newValue;

	public SetCharValueAction(ManagedContext context, RtfTextItem doc, TextPlaceholder target, int oldValue)
	{
		super(context);
		this.doc = doc;
		this.target = target;
		this.oldValue = oldValue;
	}

	@Override
	public final void execute()
	{
		// Without a text item, failure is reported before the editor is touched.
		if (doc == null)
		{
			moveForward(-1);
			return;
		}
		// The revision is captured before setTextRevision so that retry can write it back.
		newValue = doc.getRevision();
		if (!((DocumentEditorView)document).setTextRevision(target, oldValue))
		{
			moveForward(-1);
			return;
		}
		complete();
	}

	@Override
	public final void reset()
	{
	}

	@Override
	public final void retry()
	{
		((DocumentEditorView)document).setTextRevision(target, newValue);
		moveForward(ActionCodes.ACTION_UNDONE);
	}
}
