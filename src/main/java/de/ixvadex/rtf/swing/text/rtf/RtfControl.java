/*
 * Holds one parsed control as public mutable fields: its word and its symbol character.
 */
package de.ixvadex.rtf.swing.text.rtf;

final class RtfControl
{
	public String word;
	public char symbol;
}
