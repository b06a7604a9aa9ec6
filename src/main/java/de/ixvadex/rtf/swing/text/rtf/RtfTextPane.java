package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.action.history.ActionHistory;

import java.awt.Color;

import javax.swing.JTextPane;

/**
 * The text pane of an RtfEditor; it knows the editor it belongs to.
 * <p>
 * Built over a text style (the book's default text style in the new-book wizard), it is the
 * styled text editor of that style: the text actions and the wizard's setters read and change the
 * style's attributes, whatever the position.
 */
public class RtfTextPane extends JTextPane implements RtfTextEditor
{
	/**
	 * Null when the pane was built over a style alone.
	 */
	private final RtfEditor editor;

	/**
	 * The style this pane edits: the given one, or the editor itself when it is a style handler
	 * (UserStyleEditor).
	 */
	private final RtfAttributeHandler style;

	public RtfTextPane(final RtfEditor editor)
	{
		this.editor = editor;
		// When the editor is no RtfAttributeHandler, style stays null, and the style-delegating
		// methods below cannot be used on this pane.
		this.style = editor instanceof RtfAttributeHandler ? (RtfAttributeHandler) editor : null;
	}

	public RtfTextPane(final RtfAttributeHandler style)
	{
		this.editor = null;
		this.style = style;
	}

	public final RtfEditor getEditor()
	{
		return editor;
	}

	public final RtfAttributeHandler getStyle()
	{
		return style;
	}

	// ----- setters of the wizard; the flag applies the change to the whole text

	public final void setFontFamily(final String family, final boolean wholeText)
	{
		style.setFontName(family, wholeText);
	}

	public final void setFontSize(final int size, final boolean wholeText)
	{
		style.setFontSize(size, wholeText);
	}

	public final void setFontColor(final Color color, final boolean wholeText)
	{
		style.setColor(color, wholeText);
	}

	// ----- RtfTextEditor (getSelectionStart and isEditable are the pane's own)

	public final ActionHistory getOwner()
	{
		return style.getOwner();
	}

	public final void execute()
	{
		style.execute();
	}

	public final String getFontFamily()
	{
		// Read at the selection start, as StyledTextEditor.getFontFamily requires.
		return style.getFontName(getSelectionStart());
	}

	public final String getFontFamilyAt(final int pos)
	{
		return style.getFontName(pos);
	}

	public final int getFontSizeAt(final int pos)
	{
		return style.getFontSize(pos);
	}

	public final boolean isBold(final int pos)
	{
		return style.isBold(pos);
	}

	public final boolean isItalic(final int pos)
	{
		return style.isItalic(pos);
	}

	public final boolean isUnderline(final int pos)
	{
		return style.isUnderline(pos);
	}

	public final Color getColor(final int pos)
	{
		return style.getColor(pos);
	}

	public final void setUnderline(final boolean underline, final boolean wholeText)
	{
		style.setUnderline(underline, wholeText);
	}

	public final void setColor(final Color color, final boolean wholeText)
	{
		style.setColor(color, wholeText);
	}

	public final void setFontName(final String fontName, final boolean wholeText)
	{
		style.setFontName(fontName, wholeText);
	}

	public final void setBold(final boolean bold, final boolean wholeText)
	{
		style.setBold(bold, wholeText);
	}

	public final void setItalic(final boolean italic, final boolean wholeText)
	{
		style.setItalic(italic, wholeText);
	}

	public final void setColorIndex(final int size, final boolean wholeText)
	{
		// The value is taken as a font size in points, as RtfTextEditor documents for
		// setColorIndex.
		style.setFontSize(size, wholeText);
	}

	public final void insertText(final String text, final boolean flag)
	{
		// Replaces the current selection, or inserts at the caret when nothing is selected.
		replaceSelection(text);
	}

	/**
	 * Over a style this saves the style under the given name (RtfTextEditor); the pane of an
	 * editor sets its text as any JTextPane.
	 */
	@Override
	public void setText(final String text)
	{
		// Only a pane with a style and no editor takes the argument as a style name.
		if (style == null || editor != null)
			super.setText(text);
		else
			style.setStyleName(text);
	}
}
