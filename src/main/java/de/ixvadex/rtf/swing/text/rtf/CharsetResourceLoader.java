/*
 * Opens charsets/<name>.txt, relative to RTFReader's package, inside a privileged action; returns
 * null if missing.
 */
package de.ixvadex.rtf.swing.text.rtf;

import java.security.PrivilegedAction;

final class CharsetResourceLoader implements PrivilegedAction
{
	private final String charsetName;

	CharsetResourceLoader(final String charsetName)
	{
		this.charsetName = charsetName;
	}

	public final Object run()
	{
		return RTFReader.class.getResourceAsStream("charsets/" + charsetName + ".txt");
	}
}
