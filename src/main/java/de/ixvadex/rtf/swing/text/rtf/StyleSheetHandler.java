/*
 * Reads an RTF style sheet. Each group opened inside the sheet makes a new StyleDefinition the
 * reader's destination. finish turns every definition in styles into a Style and sorts it by its
 * "style:type" attribute into section, character or paragraph lists, at index styleNumber. Each
 * non-empty list is then handed to the reader as an array.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.text.Style;

final class StyleSheetHandler extends RtfNullHandler implements RtfHandler
{
	Dictionary styles;
	final RTFReader reader;

	public StyleSheetHandler(final RTFReader reader)
	{
		super(reader);
		styles = new Hashtable();
		this.reader = reader;
	}

	@Override
	public final void beginGroup()
	{
		// Each nested group is one style entry, so parsing moves to a fresh definition.
		reader.setDestination(new StyleDefinition(this));
	}

	@Override
	public final void finish()
	{
		final Vector characterStyles,
				paragraphStyles,
				sectionStyles;
		characterStyles = new Vector();
		paragraphStyles = new Vector();
		sectionStyles = new Vector();
		Style dstyle;
		String styletype;
		for (final Enumeration e = styles.elements(); e.hasMoreElements(); )
		{
			final StyleDefinition sd = (StyleDefinition) e.nextElement();
			dstyle = sd.buildStyle();
			reader.debug("Style " + sd.styleNumber + " (" + sd.name + "): " + dstyle);
			styletype = (String) dstyle.getAttribute("style:type");
			final Vector<Style> styleVector;
			// Any type other than section or character is filed as a paragraph style.
			if (styletype.equals("section"))
				styleVector = sectionStyles;
			else if (styletype.equals("character"))
				styleVector = characterStyles;
			else
				// paragraph
				styleVector = paragraphStyles;
			// A list grows to styleNumber + 1, so gaps in the numbering stay as null slots. For
			// example, styles 0 and 3 give four slots, with nulls at 1 and 2.
			if (styleVector.size() <= sd.styleNumber)
				styleVector.setSize(sd.styleNumber + 1);
			styleVector.setElementAt(dstyle, sd.styleNumber);
		}
		Style[] styleArray;
		// An empty list leaves the reader's existing array untouched.
		if (!characterStyles.isEmpty())
		{
			styleArray = new Style[characterStyles.size()];
			characterStyles.copyInto(styleArray);
			reader.characterStyles = styleArray;
		}
		if (!paragraphStyles.isEmpty())
		{
			styleArray = new Style[paragraphStyles.size()];
			paragraphStyles.copyInto(styleArray);
			reader.paragraphStyles = styleArray;
		}
		if (!sectionStyles.isEmpty())
		{
			styleArray = new Style[sectionStyles.size()];
			sectionStyles.copyInto(styleArray);
			reader.sectionStyles = styleArray;
		}
	}
}
