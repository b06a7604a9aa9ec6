/*
 * Binds one RTF on/off control word to a Boolean attribute stored under the key in object. When
 * reading, the attribute is set to true or false. When writing, the control word in text is
 * emitted bare for true, or with parameter 0 when an update is forced for false.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.io.IOException;

import javax.swing.text.MutableAttributeSet;

final class BooleanRtfProperty extends RtfProperty implements AttributeApplier
{
	private boolean enabled;
	private boolean reversed = false;
	private static Boolean trueValue = true;
	private static Boolean falseValue = false;

	public BooleanRtfProperty(final int value, final Object object, final String text)
	{
		super(0, object, text);
		enabled = false;
	}

	public final boolean applyOn(final MutableAttributeSet attr)
	{
		// A bare control word without a parameter always switches the attribute on.
		attr.addAttribute(object, trueValue);
		return true;
	}

	public final boolean applyWithValue(final MutableAttributeSet attr, final int value)
	{
		// Any non-zero parameter counts as on. For example, value 3 gives true and value 0 gives
		// false.
		Boolean val = falseValue;
		if (value != 0)
			val = trueValue;
		attr.addAttribute(object, val);
		return true;
	}

	public final boolean removeFrom(final MutableAttributeSet attr)
	{
		// Only an attribute that is already present is switched off. An absent attribute stays
		// absent instead of becoming an explicit false.
		if (attr.getAttribute(object) != null)
			attr.addAttribute(object, false);
		return true;
	}

	public final boolean writeRtf(final Object att, final RtfWriter writer, final boolean forceUpdate) throws IOException
	{
		boolean flag = false;
		// A missing attribute is treated as false.
		if (att != null)
			flag = ((Boolean) att).booleanValue();
		// A false value is written only when forceUpdate is set. A true value is always written.
		if (forceUpdate || flag)
			if (flag)
				writer.writeControlWord(text);
			else
				writer.writeControlWord(text, 0);
		return true;
	}
}
