/*
 * An attributed string for one document line, which also carries that paragraph's horizontal
 * alignment.
 */
package de.ixvadex.textrender;

import java.text.AttributedString;

public final class StyledLine extends AttributedString
{
	private int alignment;

	public StyledLine(String text)
	{
		super(text);
	}

	public final void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}

	public final int getAlignment()
	{
		return alignment;
	}
}
