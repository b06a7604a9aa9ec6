package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.rtf.swing.text.rtf.ChangeListener;

/**
 * While the editor is open, every change of the text is written into the placeholder, so the page
 * shows the text as it is typed. RtfEditorView.save unhooks it once the text was taken over.
 */
final class TextChangeAdapter implements ChangeListener
{
	private final RtfEditorView view;

	TextChangeAdapter(final RtfEditorView view)
	{
		this.view = view;
	}

	/**
	 * Also called when only the caret moved; the text is written only when it changed since the
	 * last save.
	 */
	public final void onChange()
	{
		if (this.view.isModified())
			this.view.pane.save();
	}
}
