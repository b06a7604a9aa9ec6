package de.ixvadex.rtf.swing.text.rtf;

import java.io.IOException;

import javax.swing.text.MutableAttributeSet;

/**
 * Maps one RTF control word to a document attribute, for reading and for writing.
 */
interface AttributeApplier
{
	/**
	 * The control word without a value was read.
	 */
	boolean applyOn(MutableAttributeSet attr);

	/**
	 * The control word with a value was read.
	 */
	boolean applyWithValue(MutableAttributeSet attr, int value);

	/**
	 * Puts the attribute back to its default.
	 */
	boolean removeFrom(MutableAttributeSet attr);

	/**
	 * Writes the control word for the attribute value att.
	 */
	boolean writeRtf(Object att, RtfWriter writer, boolean forceUpdate) throws IOException;
}
