package de.ixvadex.rtf.swing.text.rtf;

/**
 * A dummy RTF keyword handler which ignores any text or keywords passed to it.
 */
class RtfNullHandler implements RtfHandler
{
	/**
	 * Accepts every keyword and ignores all text, so a whole group can be skipped without side
	 * effects.
	 */
	RtfNullHandler(final RTFReader r)
	{
	}

	public final void handleText(final String text)
	{
	}

	public final boolean acceptKeyword(final String k)
	{
		return true;
	}

	public final boolean acceptKeywordValue(final String k, final int v)
	{
		return true;
	}

	public void beginGroup()
	{
	}

	public final void endGroup()
	{
	}

	public void finish()
	{
	}
}
