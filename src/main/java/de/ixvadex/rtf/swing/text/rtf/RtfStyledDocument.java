package de.ixvadex.rtf.swing.text.rtf;

import javax.swing.event.DocumentEvent;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;

/**
 * Document of an RtfEditor: it shares the editor's style context and marks the editor changed
 * whenever text is inserted or removed.
 */
public class RtfStyledDocument extends DefaultStyledDocument
{
	private final RtfEditor editor;

	public RtfStyledDocument(final RtfEditor editor, final StyleContext styleContext)
	{
		super(styleContext);
		this.editor = editor;
	}

	@Override
	protected void fireInsertUpdate(final DocumentEvent e)
	{
		// Listeners are told first, then the editor is marked changed; this also happens for
		// inserts made while RTF is loaded into the shown document.
		super.fireInsertUpdate(e);
		changed();
	}

	@Override
	protected void fireRemoveUpdate(final DocumentEvent e)
	{
		super.fireRemoveUpdate(e);
		changed();
	}

	/**
	 * Only the document the editor shows counts; loading into a new document changes nothing.
	 */
	private void changed()
	{
		if (editor.getDocument() == this)
			editor.markChanged();
	}
}
