/*
 * Undoable action that attaches the picture page's style for a page as that page's first item. It
 * remembers the previous first item and the picture page's content handler so that retry can put
 * both back.
 */
package de.ixvadex.actions.page;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;

public final class ParagraphStyleAction extends ActionBase implements ActionDelegate, UndoAction
{
	private PicturePage paragraph;
	private BackgroundPage oldStyle;
	private Page page;
	private ScalableItem newStyle;

	public ParagraphStyleAction(ManagedContext context, PicturePage paragraph, Page page)
	{
		super(context);
		this.paragraph = paragraph;
		this.page = page;
	}

	@Override
	public final void execute()
	{
		// Both values are captured before the change so that retry can restore them.
		oldStyle = ((DocumentDelegate)document).getFirst(page);
		newStyle = paragraph.getContentHandler();

		final boolean done = ((DocumentDelegate)document).attachFirst(page, paragraph.getStyle(page));
		if (!done)
		{
			// Failure is reported with code -1, and complete is skipped.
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
		boolean ok = ((DocumentDelegate)document).attachFirst(page, oldStyle);
		// The &= operator still evaluates attachItem when the first restore failed, so both
		// restores are attempted, and either failure reports an error.
		ok &= paragraph.attachItem(newStyle);

		if (!ok)
		{
			moveForward(ActionCodes.ACTION_ERROR);
			return;
		}
		moveForward(ActionCodes.ACTION_UNDONE);
	}
}
