/*
 * Adds named styles to the character editor. The styles live in the inherited styleContext and
 * rest on a base attribute set. setAttributes stores the base set and registers it as the
 * "Standard" style. New documents start from that set, and resetStyle and clearStyle restore it.
 * User styles are all context styles except "Standard" and "default". setUserStyles adds them
 * under "Standard", falling back to "default". Before writing, saveToFile gives the document every
 * context style it lacks.
 */
package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public final class UserStyleEditor extends CharacterStyleEditor implements RtfAttributeHandler
{
	/**
	 * The base formatting is null until setAttributes runs. While it is null, baseAttributes
	 * substitutes an empty set.
	 */
	private SimpleAttributeSet attributes;
	private String currentStyleName;

	public UserStyleEditor(final ActionHistory owner)
	{
		super(owner);
	}

	public final boolean hasPendingText()
	{
		return hasDocument();
	}

	@Override
	protected final StyledDocument createDocument()
	{
		final StyledDocument doc = super.createDocument();
		if (doc != null && attributes != null)
		{
			// Both calls replace rather than merge, so the new document carries only the base set.
			doc.setCharacterAttributes(0, doc.getLength(), attributes, true);
			doc.setParagraphAttributes(0, doc.getLength(), attributes, true);
		}
		return doc;
	}

	/**
	 * Puts the formatting of the whole text back to the base attributes.
	 */
	public final void resetStyle()
	{
		if (document == null)
			return;
		// Replacing removes every character attribute outside the base set, such as bold or color,
		// across all text.
		document.setCharacterAttributes(0, document.getLength(), baseAttributes(), true);
		markChanged();
	}

	/**
	 * Puts the formatting of the selection back to the base attributes; without a selection
	 * nothing changes.
	 */
	public final void clearStyle()
	{
		if (document == null)
			return;
		int from = textPane.getSelectionStart();
		int to = textPane.getSelectionEnd();
		// The remembered selection counts only while the pane lacks focus and that selection has
		// been recorded, that is, selectionStart >= 0.
		if (!textPane.hasFocus() && selectionStart >= 0)
		{
			from = selectionStart;
			to = selectionEnd;
		}
		if (from == to)
			return;
		document.setCharacterAttributes(from, to - from, baseAttributes(), true);
		markChanged();
	}

	/**
	 * Sets bold (bit 1), italic (bit 2) and underline (bit 4), as far as stateBits names them, to
	 * the matching bits of value.
	 */
	public final void applyStyle(final int stateBits, final int value, final boolean fromStart)
	{
		final SimpleAttributeSet attr = new SimpleAttributeSet();
		// Only the flagged aspects change. For example, stateBits 3 with value 1 sets bold on and
		// italic off, and leaves underline as it was.
		if ((stateBits & 1) != 0)
			StyleConstants.setBold(attr, (value & 1) != 0);
		if ((stateBits & 2) != 0)
			StyleConstants.setItalic(attr, (value & 2) != 0);
		if ((stateBits & 4) != 0)
			StyleConstants.setUnderline(attr, (value & 4) != 0);
		applyAttributes(attr, fromStart);
	}

	private AttributeSet baseAttributes()
	{
		return attributes != null ? attributes : new SimpleAttributeSet();
	}

	public final SimpleAttributeSet getAttributes()
	{
		return attributes;
	}

	public final void setAttributes(final SimpleAttributeSet a)
	{
		attributes = a;
		// "Standard" takes the context's "default" style as parent, so attributes missing from it
		// resolve there.
		addNamedStyle(a, "Standard", styleContext.getStyle("default"));
		currentStyleName = "Standard";
	}

	public final HashMap getUserStyles()
	{
		final HashMap result = new HashMap();
		Style s;
		final Enumeration names = getStyleNames();
		while (names.hasMoreElements())
		{
			final String stylename = (String) names.nextElement();
			// "default" is already left out by getStyleNames, so neither base style appears in the
			// map.
			if (!"Standard".equals(stylename))
			{
				s = styleContext.getStyle(stylename);
				result.put(stylename, s);
			}
		}
		DebugLog.dump(result, this);
		return result;
	}

	public final void setUserStyles(final HashMap styles)
	{
		DebugLog.logObject("setUserStyles", this);
		DebugLog.dump(styles, this);
		if (styles == null)
			return;
		Style parent;
		// "Standard" exists only after setAttributes has run; until then, user styles hang
		// directly under "default".
		parent = styleContext.getStyle("Standard");
		if (parent == null)
			parent = styleContext.getStyle("default");
		for (final Iterator it = styles.entrySet().iterator(); it.hasNext();)
		{
			final Map.Entry entry = (Map.Entry) it.next();
			addNamedStyle((AttributeSet) entry.getValue(), (String) entry.getKey(), parent);
		}
		// The returned map is dropped, so the call only produces the dump that getUserStyles logs.
		getUserStyles();
	}

	private Style addNamedStyle(final AttributeSet as, final String stylename, final Style parent)
	{
		final Style s = styleContext.addStyle(stylename, parent);
		s.addAttributes(as);
		DebugLog.logObject("added style: " + styleContext.getStyle(stylename), this);
		return s;
	}

	@Override
	public final boolean saveToFile(final File compare)
	{
		Style s;
		Style s1;
		for (final Enumeration en = styleContext.getStyleNames(); en.hasMoreElements();)
		{
			final String stylename = (String) en.nextElement();
			s = styleContext.getStyle(stylename);
			s1 = document.getStyle(stylename);
			// Styles the document already has win over context styles of the same name.
			if (s1 == null)
			{
				System.out.println("adding style " + stylename + "\r\n" + s);
				// The context style is passed as the parent, so the document's new style inherits
				// its attributes rather than copying them.
				document.addStyle(stylename, s);
			}
		}
		return super.saveToFile(compare);
	}

	public final void setFontFamily(final String s, final boolean fromStart)
	{
		// The parameter is looked up as a style name. An unknown name changes nothing, and a known
		// style is merged over the range like any other set.
		final Style style = styleContext.getStyle(s);
		if (style == null)
			return;
		applyAttributes(style, fromStart);
	}

	public final void setStyleName(final String stylename)
	{
		final Style oldStyle = styleContext.getStyle(stylename);
		// The new style replaces the old one of that name in the context and keeps it as parent,
		// or has no parent if none existed. It then takes on the attributes of the run at
		// getPosition.
		final Style n = styleContext.addStyle(stylename, oldStyle);
		final int p = getPosition();
		final Element charElement = document.getCharacterElement(p);
		n.addAttributes(charElement.getAttributes());
	}

	public final String getText()
	{
		return currentStyleName;
	}

	public final void setCurrentStyle(final String stylename)
	{
		final Style style = styleContext.getStyle(stylename);
		// An unknown name leaves currentStyleName, which getText reports, unchanged.
		if (style == null)
		{
			DebugLog.logObject("no style named " + stylename, this);
			return;
		}
		currentStyleName = stylename;
	}

	public final Enumeration getStyleNames()
	{
		final Enumeration it = styleContext.getStyleNames();
		// The names are copied into a Vector so that "default" can be filtered out; callers
		// enumerate that copy.
		final Vector names = new java.util.Vector();
		while (it.hasMoreElements())
		{
			final String stylename = (String) it.nextElement();
			if (!"default".equals(stylename))
				names.add(stylename);
		}
		return names.elements();
	}
}
