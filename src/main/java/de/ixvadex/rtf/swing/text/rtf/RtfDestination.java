/*
 * RTFReader passes each text run and control word of the current destination to these methods;
 * subclasses supply appendText and may extend the keyword methods. A false return from a keyword
 * method means the word was not understood, and the reader then skips a group marked with \*.
 * Control words edit three live attribute sets in place, group boundaries swap them for saved
 * copies, and the protected accessors hand out fresh copies.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.awt.Color;
import java.util.Stack;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

/**
 * A destination that keeps track of the character, paragraph and section formatting set by the
 * control words it reads. Each group saves the formatting when it opens and restores it when it
 * closes.
 */
abstract class RtfDestination implements RtfHandler
{
	/**
	 * The on/off character flags, shared with RtfWriter: bold, italic, underline, strike-through.
	 */
	static final BooleanRtfProperty[] FLAGS = {
			new BooleanRtfProperty(0, StyleConstants.Bold, "b"),
			new BooleanRtfProperty(0, StyleConstants.Italic, "i"),
			new BooleanRtfProperty(0, StyleConstants.Underline, "ul"),
			new BooleanRtfProperty(0, StyleConstants.StrikeThrough, "strike") };

	protected final RTFReader reader;
	private MutableAttributeSet characterAttrs = new SimpleAttributeSet();
	private MutableAttributeSet paragraphAttrs = new SimpleAttributeSet();
	private MutableAttributeSet sectionAttrs = new SimpleAttributeSet();
	/**
	 * One entry per open group, holding copies of the character, paragraph and section sets in
	 * that order.
	 */
	private final Stack<MutableAttributeSet[]> saved = new Stack<MutableAttributeSet[]>();

	RtfDestination(final RTFReader reader)
	{
		this.reader = reader;
		// Paragraphs default to left alignment; pard restores this same default, so the two places
		// must agree.
		StyleConstants.setAlignment(paragraphAttrs, StyleConstants.ALIGN_LEFT);
	}

	public final void handleText(final String text)
	{
		appendText(text);
	}

	/**
	 * Text of this destination, formatted with the current attributes.
	 */
	public abstract void appendText(String text);

	public boolean acceptKeyword(final String keyword)
	{
		for (final BooleanRtfProperty flag : FLAGS)
			if (flag.getText().equals(keyword))
				return flag.applyOn(characterAttrs);
		// ulnone works through the underline flag, so FLAGS must keep underline at index 2.
		if (keyword.equals("ulnone"))
			return FLAGS[2].applyWithValue(characterAttrs, 0);
		if (keyword.equals("plain"))
		{
			for (final BooleanRtfProperty flag : FLAGS)
				flag.removeFrom(characterAttrs);
			characterAttrs.removeAttribute(StyleConstants.FontFamily);
			characterAttrs.removeAttribute(StyleConstants.FontSize);
			characterAttrs.removeAttribute(StyleConstants.Foreground);
			return true;
		}
		if (keyword.equals("pard"))
		{
			// A new set also drops any paragraph style that \s attached as resolve parent.
			paragraphAttrs = new SimpleAttributeSet();
			StyleConstants.setAlignment(paragraphAttrs, StyleConstants.ALIGN_LEFT);
			return true;
		}
		if (keyword.equals("sectd"))
		{
			sectionAttrs = new SimpleAttributeSet();
			return true;
		}
		final int alignment = alignmentOf(keyword);
		if (alignment >= 0)
		{
			StyleConstants.setAlignment(paragraphAttrs, alignment);
			return true;
		}
		return false;
	}

	private static int alignmentOf(final String keyword)
	{
		if (keyword.equals("ql"))
			return StyleConstants.ALIGN_LEFT;
		if (keyword.equals("qc"))
			return StyleConstants.ALIGN_CENTER;
		if (keyword.equals("qr"))
			return StyleConstants.ALIGN_RIGHT;
		if (keyword.equals("qj"))
			return StyleConstants.ALIGN_JUSTIFIED;
		return -1;
	}

	public boolean acceptKeywordValue(final String keyword, final int value)
	{
		for (final BooleanRtfProperty flag : FLAGS)
			if (flag.getText().equals(keyword))
				return flag.applyWithValue(characterAttrs, value);
		if (keyword.equals("f"))
		{
			// The value is boxed to an Integer key; an unknown font number leaves the family
			// unchanged but still counts as understood.
			final String name = (String) reader.fontTable.get(value);
			if (name != null)
				StyleConstants.setFontFamily(characterAttrs, name);
			return true;
		}
		// Integer division rounds down: \fs24 gives 12 points, and \fs25 also gives 12.
		if (keyword.equals("fs"))
		{
			// Half points; the document keeps whole points.
			StyleConstants.setFontSize(characterAttrs, value / 2);
			return true;
		}
		if (keyword.equals("cf"))
		{
			final Color color = reader.getColor(value);
			// A null colour, from cf0 or a number outside the table, removes any explicit
			// foreground.
			if (color == null)
				characterAttrs.removeAttribute(StyleConstants.Foreground);
			else
				StyleConstants.setForeground(characterAttrs, color);
			return true;
		}
		if (keyword.equals("s"))
		{
			final Style style = RTFReader.styleAt(reader.paragraphStyles, value);
			// Paragraph styles are linked as resolve parent, while character styles below are
			// copied into the set.
			if (style != null)
				paragraphAttrs.setResolveParent(style);
			return true;
		}
		if (keyword.equals("cs"))
		{
			final Style style = RTFReader.styleAt(reader.characterStyles, value);
			if (style != null)
				characterAttrs.addAttributes(style);
			return true;
		}
		return false;
	}

	public void beginGroup()
	{
		// Copies are pushed, so edits inside the group change only the live sets, and the copies
		// come back unchanged at endGroup.
		saved.push(new MutableAttributeSet[] { new SimpleAttributeSet(characterAttrs),
				new SimpleAttributeSet(paragraphAttrs), new SimpleAttributeSet(sectionAttrs) });
	}

	public void endGroup()
	{
		// A destination set inside a group never saw that group open, so it has nothing to restore.
		if (saved.isEmpty())
			return;
		final MutableAttributeSet[] state = saved.pop();
		characterAttrs = state[0];
		paragraphAttrs = state[1];
		sectionAttrs = state[2];
	}

	public void finish()
	{
	}

	protected final AttributeSet characterAttributes()
	{
		// A copy, so an inserted run keeps its attributes when later control words change the live
		// set.
		return new SimpleAttributeSet(characterAttrs);
	}

	protected final AttributeSet paragraphAttributes()
	{
		return new SimpleAttributeSet(paragraphAttrs);
	}

	protected final AttributeSet sectionAttributes()
	{
		return new SimpleAttributeSet(sectionAttrs);
	}
}
