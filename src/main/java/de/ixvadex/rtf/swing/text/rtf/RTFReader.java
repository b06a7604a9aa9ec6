package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.basic.DebugLog;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyledDocument;

/**
 * Reads RTF into a StyledDocument. The text is split into groups, control words and plain text,
 * and each token goes to the current destination: the document text, the font table, the colour
 * table, the stylesheet, or a group that is skipped. RTF is an 8-bit format: bytes from 128 up and
 * \'hh escapes are translated through the character set table named by \ansi, \mac, \pc or \pca.
 */
final class RTFReader
{
	/**
	 * Destinations whose content does not belong to the text and is skipped.
	 */
	private static final Set<String> SKIPPED = new HashSet<String>(java.util.Arrays.asList("info", "pict",
			"object", "header", "headerl", "headerr", "headerf", "footer", "footerl", "footerr", "footerf",
			"footnote", "fldinst", "listtable", "listoverridetable", "nonshppict", "themedata",
			"colorschememapping", "latentstyles", "datastore", "xmlnstbl", "rsidtbl", "generator",
			"filetbl", "revtbl", "annotation"));

	final StyledDocument document;
	/** Font number (Integer) to font name. */
	Dictionary fontTable = new Hashtable();
	Color[] colorTable = new Color[0];
	Style[] characterStyles;
	Style[] paragraphStyles;
	Style[] sectionStyles;

	private RtfHandler destination;
	private final RtfHandler textDestination;
	private final Stack<Object[]> groups = new Stack<Object[]>();
	private final StringBuilder pendingText = new StringBuilder();
	/**
	 * Null while no charset word was read or its table failed to load; bytes then pass through
	 * unchanged.
	 */
	private char[] translation;
	private int unicodeSkip = 1;
	private int skipCount;
	/**
	 * Set by \*; cleared by the next control word.
	 */
	private boolean ignorable;

	RTFReader(final StyledDocument document)
	{
		this.document = document;
		textDestination = new TextDestination(this);
		destination = textDestination;
	}

	public final void read(final InputStream in) throws IOException
	{
		// ISO-8859-1 maps each byte to the char of the same value, so translate only sees 0 to
		// 255.
		read(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
	}

	/**
	 * Each char of the reader stands for one byte of the RTF file.
	 */
	public final void read(final Reader reader) throws IOException
	{
		final PushbackReader in = new PushbackReader(new BufferedReader(reader), 2);
		int c;
		while ((c = in.read()) != -1)
		{
			switch (c)
			{
			case '{':
				// Text read so far belongs to the formatting before the brace, so it is handed on
				// first.
				flushText();
				beginGroup();
				break;
			case '}':
				flushText();
				endGroup();
				break;
			case '\\':
				readControl(in);
				break;
			// Line breaks in the file are not text; only a backslash before one makes a \par.
			case '\r':
			case '\n':
				break;
			default:
				addChar(translate(c));
			}
		}
	}

	/**
	 * Ends every group still open and finishes the document text.
	 */
	public final void close()
	{
		flushText();
		while (!groups.isEmpty())
			endGroup();
		destination.finish();
		// The text is also finished when a destination opened at top level is still current, so
		// the last paragraph gets its formatting.
		if (destination != textDestination)
			textDestination.finish();
	}

	final void setDestination(final RtfHandler handler)
	{
		flushText();
		destination = handler;
	}

	final void debug(final String message)
	{
		DebugLog.log(message, 10, this);
	}

	/**
	 * Colour of the colour table; 0, the automatic colour, and unknown numbers give null.
	 */
	final Color getColor(final int index)
	{
		if (index < 0 || index >= colorTable.length)
			return null;
		return colorTable[index];
	}

	static Style styleAt(final Style[] styles, final int index)
	{
		if (styles == null || index < 0 || index >= styles.length)
			return null;
		return styles[index];
	}

	private void beginGroup()
	{
		groups.push(new Object[] { destination, unicodeSkip });
		destination.beginGroup();
	}

	private void endGroup()
	{
		if (groups.isEmpty())
			return;
		final RtfHandler ended = destination;
		final Object[] state = groups.pop();
		destination = (RtfHandler) state[0];
		unicodeSkip = (Integer) state[1];
		// The destination current when the group opened closes it; one set inside the group is
		// finished here, which is when the colour table gets stored.
		destination.endGroup();
		if (ended != destination)
			ended.finish();
	}

	private void readControl(final PushbackReader in) throws IOException
	{
		int c = in.read();
		if (c == -1)
			return;
		if (isLetter(c))
		{
			final StringBuilder word = new StringBuilder();
			while (c != -1 && isLetter(c))
			{
				word.append((char) c);
				c = in.read();
			}
			boolean negative = false;
			// A minus sign negates the digits that follow; without digits the word has no value.
			if (c == '-')
			{
				negative = true;
				c = in.read();
			}
			boolean hasValue = false;
			int value = 0;
			while (c >= '0' && c <= '9')
			{
				hasValue = true;
				value = value * 10 + (c - '0');
				c = in.read();
			}
			// A single space ends the control word and belongs to it.
			if (c != ' ' && c != -1)
				in.unread(c);
			if (negative)
				value = -value;
			keyword(word.toString(), hasValue, value);
			return;
		}
		switch (c)
		{
		case '\'':
			// Two hex digits give one byte: \'e4 gives 14*16+4 = 228 before translation. An
			// invalid digit drops the escape, with both chars consumed.
			final int h1 = Character.digit(in.read(), 16);
			final int h2 = Character.digit(in.read(), 16);
			if (h1 >= 0 && h2 >= 0)
				addChar(translate(h1 * 16 + h2));
			break;
		case '*':
			// Applies to the next control word only; keyword() clears it.
			ignorable = true;
			break;
		case '\\':
		case '{':
		case '}':
			addChar((char) c);
			break;
		case '~':
			addChar('\u00a0');
			break;
		case '_':
			addChar('\u2011');
			break;
		// A backslash before a line break is a paragraph end.
		case '\r':
		case '\n':
			keyword("par", false, 0);
			break;
		default:
			// \- (optional hyphen) and other symbols add nothing.
			break;
		}
	}

	private static boolean isLetter(final int c)
	{
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	private void keyword(final String word, final boolean hasValue, final int value)
	{
		final boolean wasIgnorable = ignorable;
		ignorable = false;
		if (word.equals("u") && hasValue)
		{
			skipCount = 0;
			pendingText.append((char) (value < 0 ? value + 65536 : value));
			skipCount = unicodeSkip;
			return;
		}
		if (word.equals("uc") && hasValue)
		{
			unicodeSkip = value;
			return;
		}
		final String text = textOf(word);
		if (text != null)
		{
			addChar(text.charAt(0));
			return;
		}
		// Text before a formatting word must be inserted with the formatting in effect before it.
		flushText();
		// Charset words take no value.
		if (!hasValue && setCharset(word))
			return;
		if (word.equals("fonttbl"))
		{
			setDestination(new FontTableHandler(this));
			return;
		}
		if (word.equals("colortbl"))
		{
			setDestination(new ColorTableHandler(this));
			return;
		}
		if (word.equals("stylesheet"))
		{
			setDestination(new StyleSheetHandler(this));
			return;
		}
		// These are skipped even without \*.
		if (SKIPPED.contains(word))
		{
			setDestination(new RtfNullHandler(this));
			return;
		}
		// A word the destination does not know is otherwise ignored.
		final boolean known = hasValue ? destination.acceptKeywordValue(word, value) : destination.acceptKeyword(word);
		// An unknown destination marked with \* is skipped with all its content.
		if (!known && wasIgnorable)
			setDestination(new RtfNullHandler(this));
	}

	private static String textOf(final String word)
	{
		if (word.equals("tab"))
			return "\t";
		if (word.equals("line"))
			return "\n";
		if (word.equals("emdash"))
			return "\u2014";
		if (word.equals("endash"))
			return "\u2013";
		if (word.equals("bullet"))
			return "\u2022";
		if (word.equals("lquote"))
			return "\u2018";
		if (word.equals("rquote"))
			return "\u2019";
		if (word.equals("ldblquote"))
			return "\u201c";
		if (word.equals("rdblquote"))
			return "\u201d";
		if (word.equals("emspace") || word.equals("enspace"))
			return " ";
		return null;
	}

	/**
	 * \ansi, \mac, \pc and \pca name a table of charsets/&lt;name&gt;.txt.
	 */
	private boolean setCharset(final String word)
	{
		final String name;
		if (word.equals("ansi"))
			name = "ansi";
		else if (word.equals("mac"))
			name = "mac";
		else if (word.equals("pc"))
			name = "cpg437";
		else if (word.equals("pca"))
			name = "cpg850";
		else
			return false;
		try
		{
			translation = readCharset(name);
		} catch (final IOException e)
		{
			debug("charset " + name + ": " + e);
			translation = null;
		}
		return true;
	}

	/**
	 * Reads 256 character codes, separated by white space; lines starting with # are comments.
	 */
	private static char[] readCharset(final String name) throws IOException
	{
		final InputStream in = (InputStream) new CharsetResourceLoader(name).run();
		if (in == null)
			throw new IOException("no charset table " + name);
		final char[] table = new char[256];
		int count = 0;
		try
		{
			final BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
			String line;
			// Lines after the 256th code are not read, and extra codes on a line are ignored.
			// Tokens are decimal; a non-numeric one throws NumberFormatException, which setCharset
			// does not catch.
			while ((line = lines.readLine()) != null && count < 256)
			{
				line = line.trim();
				if (line.startsWith("#"))
					continue;
				for (final String token : line.split("\\s+"))
					if (token.length() > 0 && count < 256)
						table[count++] = (char) Integer.parseInt(token);
			}
		} finally
		{
			in.close();
		}
		// A missing table or a short one gives IOException, which setCharset turns into no
		// translation.
		if (count < 256)
			throw new IOException("charset table " + name + " has " + count + " entries");
		return table;
	}

	private char translate(final int c)
	{
		// Chars above 255 only arrive through read(Reader); they pass unchanged, as do all chars
		// without a table.
		if (translation == null || c > 255)
			return (char) c;
		return translation[c];
	}

	private void addChar(final char c)
	{
		// Characters standing in for the last unicode (u) character are dropped.
		if (skipCount > 0)
		{
			skipCount--;
			return;
		}
		pendingText.append(c);
	}

	private void flushText()
	{
		skipCount = 0;
		if (pendingText.length() == 0)
			return;
		final String text = pendingText.toString();
		pendingText.setLength(0);
		destination.handleText(text);
	}

	/**
	 * The text of the document: runs are inserted at the end with the character formatting, and
	 * each paragraph gets the paragraph formatting in effect at its \par.
	 */
	private static final class TextDestination extends RtfDestination
	{
		private int paragraphStart;

		TextDestination(final RTFReader reader)
		{
			super(reader);
			// Text is always appended at the end, so the first paragraph starts at the length
			// before reading.
			paragraphStart = reader.document.getLength();
		}

		@Override
		public final void appendText(final String text)
		{
			try
			{
				reader.document.insertString(reader.document.getLength(), text, characterAttributes());
			} catch (final BadLocationException e)
			{
				reader.debug("insert failed: " + e);
			}
		}

		@Override
		public final boolean acceptKeyword(final String keyword)
		{
			// \sect and \page end a paragraph like \par; the newline belongs to the paragraph it
			// ends.
			if (keyword.equals("par") || keyword.equals("sect") || keyword.equals("page"))
			{
				appendText("\n");
				endParagraph();
				return true;
			}
			return super.acceptKeyword(keyword);
		}

		@Override
		public final void finish()
		{
			// The last paragraph has no \par, so it is formatted here.
			endParagraph();
		}

		private void endParagraph()
		{
			// Paragraph formatting is applied when the paragraph ends, so \qc anywhere before \par
			// sets the whole paragraph. For "ab\par" read from offset 0 the range is 0 to 3,
			// newline included; false merges with what the paragraph already has.
			final int end = reader.document.getLength();
			reader.document.setParagraphAttributes(paragraphStart, Math.max(0, end - paragraphStart),
					paragraphAttributes(), false);
			paragraphStart = end;
		}
	}

	/**
	 * Reads \red, \green and \blue entries ended by ';'. An entry without colour words is the
	 * automatic colour (null).
	 */
	private static final class ColorTableHandler implements RtfHandler
	{
		private final RTFReader reader;
		private final List<Color> colors = new ArrayList<Color>();
		private int red, green, blue;
		private boolean defined;

		ColorTableHandler(final RTFReader reader)
		{
			this.reader = reader;
		}

		public final void handleText(final String text)
		{
			for (int i = 0; i < text.length(); i++)
			{
				if (text.charAt(i) != ';')
					continue;
				// Each ';' ends one entry; text after the last ';' adds nothing.
				colors.add(defined ? new Color(red, green, blue) : null);
				red = green = blue = 0;
				defined = false;
			}
		}

		public final boolean acceptKeyword(final String keyword)
		{
			return false;
		}

		public final boolean acceptKeywordValue(final String keyword, final int value)
		{
			// Values are clamped: \red300 gives 255, \red-5 gives 0.
			final int v = Math.max(0, Math.min(255, value));
			if (keyword.equals("red"))
				red = v;
			else if (keyword.equals("green"))
				green = v;
			else if (keyword.equals("blue"))
				blue = v;
			else
				return false;
			defined = true;
			return true;
		}

		public final void beginGroup()
		{
		}

		public final void endGroup()
		{
		}

		public final void finish()
		{
			// Runs when the table's group closes; a \cf before that finds no colours.
			reader.colorTable = colors.toArray(new Color[colors.size()]);
		}
	}
}
