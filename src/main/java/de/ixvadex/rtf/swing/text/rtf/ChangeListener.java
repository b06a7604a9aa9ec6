package de.ixvadex.rtf.swing.text.rtf;

/**
 * Told by an RTF editor after its text, its formatting or its caret changed.
 */
public interface ChangeListener
{
	/**
	 * Takes no arguments, so a listener has to ask the editor what changed.
	 */
	void onChange();
}
