/*
 * Base for RTF control-word properties: keeps the numeric value, the attribute key (object) and
 * the control-word text set at construction.
 */
package de.ixvadex.rtf.swing.text.rtf;

abstract class RtfProperty
{
	private int value;
	Object object;
	String text;

	protected RtfProperty(final int value, final Object object, final String text)
	{
		this.value = value;
		this.object = object;
		this.text = text;
	}

	public final int getValue()
	{
		return value;
	}

	public final Object getObject()
	{
		return object;
	}

	public final String getText()
	{
		return text;
	}
}
