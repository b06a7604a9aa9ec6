/*
 * Applies character formatting to the inherited document and pane. Each setter builds a fresh set
 * holding one StyleConstants key and passes it to applyAttributes. applyAttributes chooses a
 * range: the whole text, the pane's selection, or the remembered selection when the pane lacks
 * focus. It then sets the attributes on that range, or on the kit's input attributes when the
 * range is empty. Getters read the character run at a position and return null, 0 or false while
 * no document is loaded. The overridden markChanged notifies listeners and returns focus to the
 * pane after each change.
 */
package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;

import java.awt.Color;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class CharacterStyleEditor extends UndoableTextPane
{
	/**
	 * Holds only the color most recently read by getColor.
	 */
	private Color foreground;

	public CharacterStyleEditor(final ActionHistory owner)
	{
		super(owner);
	}

	public final Color getColor(final int p)
	{
		if (document == null)
			return null;
		// The attributes come from the single run that contains p, so a mixed selection reports
		// only the run at p.
		final Element el = document.getCharacterElement(p);
		final AttributeSet attr = el.getAttributes();
		foreground = StyleConstants.getForeground(attr);
		return foreground;
	}

	public final void setFontName(final String name, final boolean fromStart)
	{
		AttributeSet attributes;
		// The set carries only the font family, and applyAttributes merges rather than replaces.
		// Every other attribute on the range therefore stays as it was.
		final MutableAttributeSet attr = (SimpleAttributeSet) (attributes = new SimpleAttributeSet());
		StyleConstants.setFontFamily(attr, name);
		applyAttributes(attributes, fromStart);
	}

	public final String getFontName(final int p)
	{
		if (document == null)
			return null;
		final Element el = document.getCharacterElement(p);
		final AttributeSet attr = el.getAttributes();
		return StyleConstants.getFontFamily(attr);
	}

	public final void setFontSize(final int fontsize, final boolean fromStart)
	{
		AttributeSet attributes;
		final MutableAttributeSet attr = (SimpleAttributeSet) (attributes = new SimpleAttributeSet());
		StyleConstants.setFontSize(attr, fontsize);
		applyAttributes(attributes, fromStart);
	}

	public final int getFontSize(final int p)
	{
		if (document == null)
			return 0;
		final Element el = document.getCharacterElement(p);
		final AttributeSet attr = el.getAttributes();
		return StyleConstants.getFontSize(attr);
	}

	public final void setColor(final Color color, final boolean fromStart)
	{
		AttributeSet attributes;
		final MutableAttributeSet attr = (SimpleAttributeSet) (attributes = new SimpleAttributeSet());
		StyleConstants.setForeground(attr, color);
		applyAttributes(attributes, fromStart);
	}

	public final void setBold(final boolean b, final boolean fromStart)
	{
		final AttributeSet attributes;
		final MutableAttributeSet attr = (SimpleAttributeSet) (attributes = new SimpleAttributeSet());
		StyleConstants.setBold(attr, b);
		applyAttributes(attributes, fromStart);
	}

	public final boolean isBold(final int p)
	{
		if (document == null)
			return false;
		final Element el = document.getCharacterElement(p);
		final AttributeSet attr = el.getAttributes();
		return StyleConstants.isBold(attr);
	}

	public final void setItalic(final boolean b, final boolean fromStart)
	{
		AttributeSet attributes;
		final MutableAttributeSet attr = (SimpleAttributeSet) (attributes = new SimpleAttributeSet());
		StyleConstants.setItalic(attr, b);
		applyAttributes(attributes, fromStart);
	}

	public final boolean isItalic(final int p)
	{
		if (document == null)
			return false;
		final Element el = document.getCharacterElement(p);
		final AttributeSet attr = el.getAttributes();
		return StyleConstants.isItalic(attr);
	}

	public final void setUnderline(final boolean b, final boolean fromStart)
	{
		AttributeSet attributes;
		final MutableAttributeSet attr = (SimpleAttributeSet) (attributes = new SimpleAttributeSet());
		StyleConstants.setUnderline(attr, b);
		applyAttributes(attributes, fromStart);
	}

	public final boolean isUnderline(final int p)
	{
		if (document == null)
			return false;
		final Element el = document.getCharacterElement(p);
		final AttributeSet attr = el.getAttributes();
		return StyleConstants.isUnderline(attr);
	}

	public final void setHighlight(final int color, final boolean fromStart)
	{
		// This path works on paragraph attributes through the pane's own selection. It does not go
		// through applyAttributes.
		final MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr, color);
		if (document != null)
		{
			// With fromStart, the pane's selection really becomes the whole text, so the text
			// stays selected afterwards.
			if (fromStart)
			{
				textPane.setSelectionEnd(document.getLength());
				textPane.setSelectionStart(0);
			}
			textPane.setParagraphAttributes(attr, false);
			markChanged();
		}
		markChanged();
	}

	public final Integer getHighlight(final int p)
	{
		AttributeSet attr;
		if (document == null)
			return null;
		final Element el = document.getCharacterElement(p);
		attr = el.getAttributes();
		// This reads the raw attribute, so a run without it yields null rather than a default.
		return (Integer) attr.getAttribute(StyleConstants.Alignment);
	}

	/**
	 * Sets the given character attributes on the selection, on the whole document
	 * or, without a selection, on the input attributes.
	 *
	 * @param attrs the given attributes
	 * @param fromStart if true, the whole document is selected first
	 */
	protected final void applyAttributes(final AttributeSet attrs, final boolean fromStart)
	{
		if (document == null)
		{
			DebugLog.log("setAttributeSet(): no document loaded", 3, this);
			return;
		}
		int from;
		int to;
		// The selection is changed in the pane itself, so the whole text remains selected after
		// the call.
		if (fromStart)
		{
			textPane.setSelectionStart(0);
			textPane.setSelectionEnd(document.getLength());
			from = textPane.getSelectionStart();
			to = textPane.getSelectionEnd();
		} else
		{
			from = textPane.getSelectionStart();
			to = textPane.getSelectionEnd();
			// Without focus, the inherited selectionStart and selectionEnd fields replace the
			// pane's current selection.
			if (!(textPane.hasFocus()))
			{
				from = selectionStart;
				to = selectionEnd;
			}
		}
		final String dbg = fromStart ? "all" : (" from " + from + " to " + to);
		System.out.println("setCharAttributes " + dbg);
		// Equal ends mean no text is selected, so the attributes go into the kit's input
		// attributes and apply to text typed next. For example, from 4 and to 9 sets attributes on
		// 5 characters starting at offset 4. The false argument merges the new keys into the
		// existing ones.
		if (from != to)
			document.setCharacterAttributes(from, to - from, attrs, false);
		else
			editorKit.getInputAttributes().addAttributes(attrs);
		markChanged();
	}

	@Override
	protected final void markChanged()
	{
		// The superclass bookkeeping runs first, then listeners are told of the change.
		super.markChanged();
		notifyListeners();
		textPane.grabFocus(); // force focus strictly !
	}
}
