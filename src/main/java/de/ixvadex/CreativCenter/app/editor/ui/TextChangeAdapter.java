package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.rtf.swing.text.rtf.ChangeListener;

/**
 * While the editor is open, every change of the text or the selection is told to the editor's page
 * listeners, so its tool bars follow it; RtfEditorView.save (OK) writes the text into the
 * placeholder and unhooks this adapter.
 */
final class TextChangeAdapter implements ChangeListener
{
	private final RtfEditorView view;

	TextChangeAdapter(final RtfEditorView view)
	{
		this.view = view;
	}

	public final void onChange()
	{
		// No single page content belongs to a text change, so null is passed.
		this.view.fireChanged((PageContent) null);
	}
}
