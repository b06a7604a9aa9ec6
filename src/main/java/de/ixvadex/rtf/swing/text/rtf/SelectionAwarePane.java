package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.action.history.ActionHistory;

import javax.swing.text.StyledDocument;

/**
 * Keeps the selection of the text pane while the focus is elsewhere (for example on a toolbar
 * control), puts it back when the focus returns, and tells the listeners about caret moves.
 */
public class SelectionAwarePane extends RtfEditor
{
	/**
	 * The selection saved when the focus left the pane; -1 until then.
	 */
	int selectionStart = -1;
	int selectionEnd = -1;

	public SelectionAwarePane(final ActionHistory owner)
	{
		super(owner);
		// Caret moves reach the listeners through caretMoved.
		textPane.addCaretListener(new CaretTracker(this));
		textPane.addFocusListener(new SelectionRestorer(this));
	}

	@Override
	protected void setDocument(final StyledDocument doc)
	{
		super.setDocument(doc);
		// Runs after the superclass has taken the new document, and drops the selection saved for
		// the old one.
		attachDocument(doc);
	}

	/**
	 * A new document starts without a saved selection.
	 */
	protected void attachDocument(final StyledDocument styledDocument)
	{
		selectionStart = -1;
		selectionEnd = -1;
	}

	/**
	 * True when some text is selected (the saved selection while the pane has no focus).
	 */
	public final boolean hasSelection()
	{
		// A saved range counts only while the pane lacks focus; start -1 means none was saved, and
		// equal ends mean no selection.
		if (!textPane.hasFocus() && selectionStart >= 0)
			return selectionStart != selectionEnd;
		return textPane.getSelectionStart() != textPane.getSelectionEnd();
	}

	/**
	 * Selects start..end in the pane; with keep the range is also saved as the selection that the
	 * formatting calls use while the pane has no focus.
	 */
	@Override
	public void select(final int start, final int end, final boolean keep)
	{
		super.select(start, end, keep);
		// Without keep, an earlier saved range stays in place.
		if (keep)
		{
			selectionStart = start;
			selectionEnd = end;
		}
	}

	final void caretMoved()
	{
		notifyListeners();
	}

	/**
	 * Start of the selection; the saved one while the pane has no focus.
	 */
	public final int getPosition()
	{
		if (!textPane.hasFocus() && selectionStart >= 0)
			return selectionStart;
		return textPane.getSelectionStart();
	}
}
