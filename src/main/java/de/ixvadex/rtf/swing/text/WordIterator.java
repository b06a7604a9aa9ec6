package de.ixvadex.rtf.swing.text;

import java.text.BreakIterator;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Walks the words of a document from a start offset. After nextWord, getStart and getEnd give the
 * document range of the word returned; setPosition moves on from another offset, for example after
 * the word was replaced.
 */
public final class WordIterator
{
	private final Document document;
	/**
	 * Where the next search starts; start and end equal it until the first word is found.
	 */
	private int position;
	private int start;
	private int end;

	public WordIterator(final Document document, final int start)
	{
		this.document = document;
		this.position = start;
		this.start = start;
		this.end = start;
	}

	public final int getStart()
	{
		return start;
	}

	public final int getEnd()
	{
		return end;
	}

	public final void setPosition(final int position)
	{
		this.position = position;
	}

	/**
	 * True while a word (a run containing a letter or digit) follows the position.
	 */
	public final boolean hasNext()
	{
		// Searches without moving, so hasNext followed by nextWord searches twice.
		return find(false) != null;
	}

	/**
	 * Returns the next word and moves behind it; null at the end of the text.
	 */
	public final String nextWord()
	{
		return find(true);
	}

	private String find(final boolean move)
	{
		final String text;
		try
		{
			// The whole text is read on every call, so changes made to the document between calls
			// are seen.
			text = document.getText(0, document.getLength());
		} catch (final BadLocationException e)
		{
			return null;
		}
		// A negative offset, or one at or past the end, finds nothing.
		if (position < 0 || position >= text.length())
			return null;
		final BreakIterator words = BreakIterator.getWordInstance();
		words.setText(text);
		// An offset inside a word backs up to the word's start, so the whole word is returned: in
		// "foo bar", offset 1 gives "foo" and offset 3 gives "bar".
		int from = words.isBoundary(position) ? position : words.preceding(position);
		int to = words.following(from);
		while (to != BreakIterator.DONE)
		{
			// Runs without a letter or digit, such as spaces and punctuation, are passed over.
			if (to > position && isWord(text, from, to))
			{
				if (move)
				{
					start = from;
					end = to;
					position = to;
				}
				return text.substring(from, to);
			}
			from = to;
			to = words.next();
		}
		return null;
	}

	private static boolean isWord(final String text, final int from, final int to)
	{
		for (int i = from; i < to; i++)
			if (Character.isLetterOrDigit(text.charAt(i)))
				return true;
		return false;
	}
}
