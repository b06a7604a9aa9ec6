/*
 * Fills the reader's fontTable with RTF font-table text, keyed by the number of the last f
 * keyword. Only the text before the first semicolon is kept. Text that arrives with no new f
 * keyword since the last text is appended to the previous name.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.util.Enumeration;

final class FontTableHandler implements RtfHandler
{
	private int fontIndex;
	private Integer fontNumber;
	private RTFReader reader;

	FontTableHandler(final RTFReader r)
	{
		reader = r;
		fontNumber = null;
	}

	public final void handleText(String text)
	{
		final int i = text.indexOf(';');
		if (i > -1)
			text = text.substring(0, i);
		// fontIndex is reset to -1 after each text. For example, f2, then "Ar", then "ial;" first
		// stores "Ar" under 2 and then "Arial".
		if (fontIndex == -1 && fontNumber != null)
		{
			String old = (String) reader.fontTable.get(fontNumber);
			old += text;
			text = old;
		} else
			fontNumber = fontIndex;
		reader.fontTable.put(fontNumber, text);
		fontIndex = -1;
	}

	public final boolean acceptKeyword(final String k)
	{
		// Every keyword that starts with f is claimed, but only the bare f keyword with a value
		// changes any state.
		if (k.charAt(0) == 'f')
			return true;
		return false;
	}

	public final boolean acceptKeywordValue(final String s, final int i)
	{
		if (s.equals("f"))
		{
			fontIndex = i;
			return true;
		}
		return false;
	}

	public final void beginGroup()
	{
	}

	public final void endGroup()
	{
	}

	public final void finish()
	{
		// Only writes the finished table to the debug log.
		final Enumeration fontNumEnum = reader.fontTable.keys();
		reader.debug("Done reading font table.");
		while (fontNumEnum.hasMoreElements())
		{
			final Integer key = (Integer) fontNumEnum.nextElement();
			reader.debug("Number " + key + ": " + reader.fontTable.get(key));
		}
	}
}
