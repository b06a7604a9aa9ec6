package de.ixvadex.rtf.swing.text.rtf;

import javax.swing.JTextPane;

/**
 * The text pane of an RtfEditor; it knows the editor it belongs to.
 */
public class RtfTextPane extends JTextPane
{
	private final RtfEditor editor;

	public RtfTextPane(final RtfEditor editor)
	{
		this.editor = editor;
	}

	public final RtfEditor getEditor()
	{
		return editor;
	}
}
