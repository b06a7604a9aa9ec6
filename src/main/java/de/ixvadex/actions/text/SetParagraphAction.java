/*
 * Undoable action that sets a text placeholder's revision value through the editor. It first reads
 * the text item's current revision so that retry can restore it.
 */
package de.ixvadex.actions.text;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;

public final class SetParagraphAction extends ActionBase implements ActionDelegate, UndoAction
{
	private TextPlaceholder phrase;
	private RtfTextItem paragraph;
	private int value, index;

	public SetParagraphAction(ManagedContext context, TextPlaceholder pageState, int newValue)
	{
		super(context);
		phrase = pageState;
		value = newValue;
	}

	public final void execute()
	{
		paragraph = phrase.getTextItem();
		// Without a text item, nothing is changed and failure is reported.
		if (paragraph == null)
		{
			System.out.println("phc null");
			moveForward(-1);
			return;
		}
		// The revision is read before writing, so the undo value is the state before this action
		// ran.
		index = paragraph.getRevision();
		
		if (!((DocumentEditorView)document).setTextRevision(phrase, value))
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

	
	public final void retry()
	{
		// paragraph is set only by execute, so a retry without it reports ACTION_NULL instead of
		// writing.
		if (paragraph == null)
		{
			moveForward(ActionCodes.ACTION_NULL);
			return;
		}
		if (!((DocumentEditorView)document).setTextRevision(phrase, index))
		{
			setLastCode(-1);
			moveForward(ActionCodes.ACTION_ERROR);
			return;
		}
		moveForward(ActionCodes.ACTION_UNDONE);
	}
}
