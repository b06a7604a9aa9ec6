/*
 * Undoable action that passes a copy of the names and undoList to the page editor's importFiles.
 * On retry it passes that same list to removePages.
 */
package de.ixvadex.actions.page;

import de.ixvadex.ActionCodes;
import de.ixvadex.editor.ActionView;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.undo.PageEditor;

import java.util.ArrayList;

public final class FontNamesAction extends ActionView implements ActionDelegate, UndoAction
{
	private String[] fontNames;
	private ArrayList undoList;

	public FontNamesAction(ManagedContext context, String[] fontNames)
	{
		super(context);
		undoList = new ArrayList();
		// The array is cloned so that later changes to the caller's array do not alter what is
		// imported.
		this.fontNames = (String[])fontNames.clone();
	}

	public final void execute()
	{
		((PageEditor)document).importFiles(fontNames, getResult(), undoList);
	}

	@Override
	public final void reset()
	{
		if (undoList == null)
			return;

		undoList = null;
	}

	public final void retry()
	{
		// An empty undoList leaves nothing to remove, so undone is reported straight away.
		if (undoList.size() == 0)
		{
			getResult().onEvent(ActionCodes.ACTION_UNDONE);
			return;
		}
		((PageEditor)document).removePages(undoList, getResult());
		undoList = null;
	}
}
