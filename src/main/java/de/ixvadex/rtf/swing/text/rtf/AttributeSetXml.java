/*
 * read and write use the same seven attribute names on a textstyle element, so a set saved by
 * write and parsed by read gets back the same values it defined itself, except the colour's alpha,
 * which write never stores. read parses with no fallback: a malformed size, alignment or colour
 * throws NumberFormatException out of read, while any boolean text other than true reads as false.
 * value is the shared lookup that turns a missing XML attribute into null.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.awt.Color;

import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Stores the base text formatting (font, size, colour, bold, italic, underline, alignment) as the
 * attributes of one XML element and reads it back. Attributes that are missing stay undefined.
 */
public final class AttributeSetXml
{
	public static final String TAG_NAME = "textstyle";

	private AttributeSetXml()
	{
	}

	public static SimpleAttributeSet read(final Node node)
	{
		final SimpleAttributeSet attr = new SimpleAttributeSet();
		final NamedNodeMap map = node.getAttributes();
		// The DOM has attributes only on element nodes, so any other node gives an empty set
		// rather than an exception.
		if (map == null)
			return attr;
		String v;
		if ((v = value(map, "font")) != null)
			StyleConstants.setFontFamily(attr, v);
		if ((v = value(map, "size")) != null)
			StyleConstants.setFontSize(attr, Integer.parseInt(v.trim()));
		if ((v = value(map, "color")) != null)
			StyleConstants.setForeground(attr, Color.decode(v.trim()));
		if ((v = value(map, "bold")) != null)
			StyleConstants.setBold(attr, Boolean.parseBoolean(v.trim()));
		if ((v = value(map, "italic")) != null)
			StyleConstants.setItalic(attr, Boolean.parseBoolean(v.trim()));
		if ((v = value(map, "underline")) != null)
			StyleConstants.setUnderline(attr, Boolean.parseBoolean(v.trim()));
		if ((v = value(map, "alignment")) != null)
			StyleConstants.setAlignment(attr, Integer.parseInt(v.trim()));
		return attr;
	}

	/**
	 * Appends one element to parent; only the attributes the set defines itself are written.
	 */
	public static Element write(final AttributeSet attr, final Node parent, final Document doc)
	{
		// The element is appended before the null check, so a null set still leaves an empty
		// textstyle child under parent.
		final Element e = doc.createElement(TAG_NAME);
		parent.appendChild(e);
		if (attr == null)
			return e;
		if (attr.isDefined(StyleConstants.FontFamily))
			e.setAttribute("font", StyleConstants.getFontFamily(attr));
		if (attr.isDefined(StyleConstants.FontSize))
			e.setAttribute("size", String.valueOf(StyleConstants.getFontSize(attr)));
		// Only the low 24 RGB bits are kept: opaque red (getRGB 0xffff0000) is written as #ff0000,
		// which Color.decode in read turns back into opaque red.
		if (attr.isDefined(StyleConstants.Foreground))
			e.setAttribute("color", String.format("#%06x", StyleConstants.getForeground(attr).getRGB() & 0xffffff));
		if (attr.isDefined(StyleConstants.Bold))
			e.setAttribute("bold", String.valueOf(StyleConstants.isBold(attr)));
		if (attr.isDefined(StyleConstants.Italic))
			e.setAttribute("italic", String.valueOf(StyleConstants.isItalic(attr)));
		if (attr.isDefined(StyleConstants.Underline))
			e.setAttribute("underline", String.valueOf(StyleConstants.isUnderline(attr)));
		if (attr.isDefined(StyleConstants.Alignment))
			e.setAttribute("alignment", String.valueOf(StyleConstants.getAlignment(attr)));
		return e;
	}

	private static String value(final NamedNodeMap map, final String name)
	{
		final Node n = map.getNamedItem(name);
		return n == null ? null : n.getNodeValue();
	}
}
