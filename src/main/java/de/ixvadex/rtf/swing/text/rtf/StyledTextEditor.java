package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.component.EngineComponent;

import java.awt.Color;

/**
 * An editor whose character formatting the text actions read at a position and set on the
 * selection. The boolean of a setter applies the change to the whole text instead of the selection.
 */
public interface StyledTextEditor extends EngineComponent
{
	/**
	 * Document offset of the selection start, the position at which getFontFamily reads the
	 * family.
	 */
	int getSelectionStart();

	/**
	 * The font family at the selection start.
	 */
	String getFontFamily();

	boolean isBold(int pos);

	boolean isItalic(int pos);

	boolean isUnderline(int pos);

	void setUnderline(boolean underline, boolean wholeText);

	void setColor(Color color, boolean wholeText);

	Color getColor(int pos);
}
