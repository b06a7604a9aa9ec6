/*
 * Turns a Swing document into RTF in two passes. The first walks every named style and every leaf
 * run to fill the font and colour lists, so all indexes are fixed before the header lists them.
 * The second writes the header and then each child of the root element with its runs, referring to
 * fonts and colours by those indexes. All output goes through writeRaw, and the afterControlWord
 * flag that it shares with the control-word writers decides whether text needs a separating space.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

/**
 * Writes a document as RTF: a font table and a colour table of every font and colour used, the
 * named styles of the document as character styles, then each paragraph with its alignment and
 * each run with font, size, colour and the bold, italic, underline and strike-through flags.
 * Characters outside ASCII are written as unicode (u) control words.
 */
final class RtfWriter
{
	private final OutputStream out;
	/**
	 * A font's position in this list is its f number; fontIndex appends an unseen family, so the
	 * order follows first appearance.
	 */
	private final List<String> fonts = new ArrayList<String>();
	/**
	 * A colour's position plus one is its cf number.
	 */
	private final List<Color> colors = new ArrayList<Color>();
	/** A control word was written last, so text must be separated from it by a space. */
	private boolean afterControlWord;

	private RtfWriter(final OutputStream out)
	{
		this.out = out;
	}

	/**
	 * Writes the whole document.
	 */
	static void write(final Document document, final OutputStream out) throws IOException
	{
		final RtfWriter writer = new RtfWriter(out);
		final Element root = document.getDefaultRootElement();
		final List<Style> styles = namedStyles(document);
		for (final Style style : styles)
			writer.collect(style);
		writer.collectRuns(root);
		// Both tables must be complete before writeHeader; a font or colour first met while
		// writing paragraphs would get an index that the written tables lack.
		writer.writeHeader(styles);
		for (int i = 0; i < root.getElementCount(); i++)
			writer.writeParagraph(document, root.getElement(i));
		// Closes the group that writeHeader opened with its first brace.
		writer.writeRaw("}\r\n");
		out.flush();
	}

	final void writeControlWord(final String word) throws IOException
	{
		writeRaw("\\" + word);
		// Set after writeRaw, which clears it. The next writeText then adds the space that ends
		// the word, so \b followed by text x becomes \b x.
		afterControlWord = true;
	}

	final void writeControlWord(final String word, final int value) throws IOException
	{
		writeRaw("\\" + word + value);
		afterControlWord = true;
	}

	private void writeRaw(final String s) throws IOException
	{
		// Anything outside ASCII must already be escaped by writeText, or getBytes replaces it.
		out.write(s.getBytes(StandardCharsets.US_ASCII));
		afterControlWord = false;
	}

	private void writeText(final String text) throws IOException
	{
		// Empty text writes nothing and leaves afterControlWord set, so later text still gets its
		// space.
		if (text.length() == 0)
			return;
		final StringBuilder sb = new StringBuilder();
		if (afterControlWord)
			sb.append(' ');
		for (int i = 0; i < text.length(); i++)
		{
			final char c = text.charAt(i);
			if (c == '\\' || c == '{' || c == '}')
				sb.append('\\').append(c);
			else if (c == '\t')
				sb.append("\\tab ");
			else if (c == '\n')
				sb.append("\\line ");
			else if (c < 0x20)
				continue;
			else if (c < 0x80)
				sb.append(c);
			else
				// Signed 16 bit, followed by one stand-in character for readers without Unicode.
				sb.append("\\u").append((int) (short) c).append('?');
		}
		writeRaw(sb.toString());
	}

	private static List<Style> namedStyles(final Document document)
	{
		final List<Style> styles = new ArrayList<Style>();
		if (!(document instanceof DefaultStyledDocument))
			return styles;
		final DefaultStyledDocument doc = (DefaultStyledDocument) document;
		for (final Enumeration names = doc.getStyleNames(); names.hasMoreElements();)
		{
			final String name = (String) names.nextElement();
			// The style named default is left out; each remaining style becomes a cs entry
			// numbered by its list position plus one.
			if (!"default".equals(name) && doc.getStyle(name) != null)
				styles.add(doc.getStyle(name));
		}
		return styles;
	}

	private void collectRuns(final Element element)
	{
		// Only leaves carry run attributes; other elements are only descended.
		if (element.isLeaf())
		{
			collect(element.getAttributes());
			return;
		}
		for (int i = 0; i < element.getElementCount(); i++)
			collectRuns(element.getElement(i));
	}

	private void collect(final AttributeSet attrs)
	{
		// StyleConstants gives default values for missing attributes, so every run adds a family
		// and a colour.
		fontIndex(StyleConstants.getFontFamily(attrs));
		colorIndex(StyleConstants.getForeground(attrs));
	}

	private int fontIndex(final String family)
	{
		// indexOf compares with equals, so equal families share one index: with [Serif, Dialog],
		// Dialog gives 1.
		int i = fonts.indexOf(family);
		if (i < 0)
		{
			fonts.add(family);
			i = fonts.size() - 1;
		}
		return i;
	}

	/**
	 * Entry 0 of the written table is the automatic colour, so colours count from 1.
	 */
	private int colorIndex(final Color color)
	{
		int i = colors.indexOf(color);
		if (i < 0)
		{
			colors.add(color);
			i = colors.size() - 1;
		}
		return i + 1;
	}

	private void writeHeader(final List<Style> styles) throws IOException
	{
		writeRaw("{");
		writeControlWord("rtf", 1);
		writeControlWord("ansi");
		// deff0 makes the first collected font the default.
		writeControlWord("deff", 0);
		writeControlWord("uc", 1);
		writeRaw("\r\n{");
		writeControlWord("fonttbl");
		for (int i = 0; i < fonts.size(); i++)
		{
			writeRaw("{");
			writeControlWord("f", i);
			// The name goes through writeText so braces and backslashes in it are escaped; the
			// semicolon ends the entry.
			writeText(fonts.get(i) + ";");
			writeRaw("}");
		}
		writeRaw("}\r\n{");
		writeControlWord("colortbl");
		// This empty entry 0 is the automatic colour, which is why colorIndex adds one.
		writeRaw(";");
		for (final Color c : colors)
		{
			writeControlWord("red", c.getRed());
			writeControlWord("green", c.getGreen());
			writeControlWord("blue", c.getBlue());
			writeRaw(";");
		}
		writeRaw("}\r\n");
		// Without named styles no stylesheet group is written.
		if (styles.isEmpty())
			return;
		writeRaw("{");
		writeControlWord("stylesheet");
		for (int i = 0; i < styles.size(); i++)
		{
			final Style style = styles.get(i);
			writeRaw("{");
			writeControlWord("cs", i + 1);
			writeStyleAttributes(style);
			writeText(style.getName() + ";");
			writeRaw("}");
		}
		writeRaw("}\r\n");
	}

	/**
	 * Only the attributes the style defines itself.
	 */
	private void writeStyleAttributes(final Style style) throws IOException
	{
		if (style.isDefined(StyleConstants.FontFamily))
			writeControlWord("f", fontIndex(StyleConstants.getFontFamily(style)));
		if (style.isDefined(StyleConstants.FontSize))
			writeControlWord("fs", StyleConstants.getFontSize(style) * 2);
		if (style.isDefined(StyleConstants.Foreground))
			writeControlWord("cf", colorIndex(StyleConstants.getForeground(style)));
		for (final BooleanRtfProperty flag : RtfDestination.FLAGS)
			if (style.isDefined(flag.getObject()))
				flag.writeRtf(style.getAttribute(flag.getObject()), this, true);
	}

	private void writeParagraph(final Document document, final Element paragraph) throws IOException
	{
		// pard resets paragraph formatting so one paragraph's alignment cannot carry into the
		// next. Alignments other than center, right and justified fall to ql.
		writeControlWord("pard");
		switch (StyleConstants.getAlignment(paragraph.getAttributes()))
		{
		case StyleConstants.ALIGN_CENTER:
			writeControlWord("qc");
			break;
		case StyleConstants.ALIGN_RIGHT:
			writeControlWord("qr");
			break;
		case StyleConstants.ALIGN_JUSTIFIED:
			writeControlWord("qj");
			break;
		default:
			writeControlWord("ql");
		}
		// A paragraph without children is written as a single run.
		if (paragraph.isLeaf())
			writeRun(document, paragraph);
		else
			for (int i = 0; i < paragraph.getElementCount(); i++)
				writeRun(document, paragraph.getElement(i));
		writeControlWord("par");
		writeRaw("\r\n");
	}

	private void writeRun(final Document document, final Element run) throws IOException
	{
		final int start = run.getStartOffset();
		// The end is capped at the document length because the last element ends one past it, at
		// the document's implicit final newline.
		final int end = Math.min(run.getEndOffset(), document.getLength());
		String text = "";
		if (end > start)
		{
			try
			{
				text = document.getText(start, end - start);
			} catch (final BadLocationException e)
			{
				// Wrapping the exception in an IOException keeps it within the throws clause of
				// write; only its message is kept.
				throw new IOException(e.getMessage());
			}
		}
		// The newline that ends the paragraph is written as \par.
		if (text.endsWith("\n"))
			text = text.substring(0, text.length() - 1);
		final AttributeSet attrs = run.getAttributes();
		// plain resets the character formatting before each run, so every run states all its
		// attributes: 12 pt text in the first font and colour gives \plain\f0\fs24\cf1.
		writeControlWord("plain");
		writeControlWord("f", fontIndex(StyleConstants.getFontFamily(attrs)));
		writeControlWord("fs", StyleConstants.getFontSize(attrs) * 2);
		writeControlWord("cf", colorIndex(StyleConstants.getForeground(attrs)));
		for (final BooleanRtfProperty flag : RtfDestination.FLAGS)
			flag.writeRtf(attrs.getAttribute(flag.getObject()), this, false);
		writeText(text);
	}
}
