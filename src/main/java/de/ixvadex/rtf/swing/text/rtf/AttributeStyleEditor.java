/*
 * Holds character formatting in a single attribute set instead of a document. Each setter writes
 * one StyleConstants key into the set given to the constructor, and each getter reads that key
 * back. The position and fromStart arguments are ignored, because there is no text to address.
 * clone builds a second editor over a copy of the set, with the same owner.
 */
package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public final class AttributeStyleEditor extends BaseComponent implements RtfAttributeHandler
{
	/**
	 * The set is the one passed to the constructor and is not copied, so every setter changes the
	 * caller's set. getAttributes hands out this same object.
	 */
	private SimpleAttributeSet attributes;
	private ArrayList listeners = new ArrayList();

	public AttributeStyleEditor(final SimpleAttributeSet attrs, final ActionHistory owner)
	{
		super(owner);
		attributes = attrs;
	}

	public final void setFontName(final String fontname, final boolean fromStart)
	{
		StyleConstants.setFontFamily(attributes, fontname);
	}

	/**
	 * The position is ignored, so every getter answers for the whole set. When a key is absent,
	 * StyleConstants returns its own default for that key.
	 */
	public final String getFontName(final int pos)
	{
		return StyleConstants.getFontFamily(attributes);
	}

	public final void setFontSize(final int fontsize, final boolean fromStart)
	{
		StyleConstants.setFontSize(attributes, fontsize);
	}

	public final int getFontSize(final int pos)
	{
		return StyleConstants.getFontSize(attributes);
	}

	public final void setColor(final Color color, final boolean fromStart)
	{
		StyleConstants.setForeground(attributes, color);
	}

	public final Color getColor(final int pos)
	{
		return StyleConstants.getForeground(attributes);
	}

	public final void setBold(final boolean b, final boolean fromStart)
	{
		StyleConstants.setBold(attributes, b);
	}

	public final boolean isBold(final int pos)
	{
		return StyleConstants.isBold(attributes);
	}

	public final void setItalic(final boolean b, final boolean fromStart)
	{
		StyleConstants.setItalic(attributes, b);
	}

	public final boolean isItalic(final int pos)
	{
		return StyleConstants.isItalic(attributes);
	}

	public final void setUnderline(final boolean b, final boolean fromStart)
	{
		StyleConstants.setUnderline(attributes, b);
	}

	public final boolean isUnderline(final int pos)
	{
		return StyleConstants.isUnderline(attributes);
	}

	public final void setHighlight(final int color, final boolean fromStart)
	{
		StyleConstants.setAlignment(attributes, color);
	}

	public final Integer getHighlight(final int pos)
	{
		return StyleConstants.getAlignment(attributes);
	}

	/**
	 * Leaves the attribute set untouched.
	 */
	public final void setFontFamily(final String family, final boolean fromStart)
	{
	}

	public final SimpleAttributeSet getAttributes()
	{
		return attributes;
	}

	public final void setStyleName(final String stylename)
	{
	}

	public final String getText()
	{
		return null;
	}

	public final int getPosition()
	{
		return 0;
	}

	public final boolean hasPendingText()
	{
		return true;
	}

	public final void addListener(final ChangeListener l)
	{
		listeners.add(l);
	}

	public final void removeListener(final ChangeListener l)
	{
		listeners.remove(l);
	}

	@Override
	public final Object clone()
	{
		// The copy and this editor share no attribute set, so setters on one never reach the
		// other. Listeners registered here are not carried over to the copy.
		return new AttributeStyleEditor((SimpleAttributeSet) attributes.clone(), getOwner());
	}
}
