package de.ixvadex.rtf.swing.text.rtf;

/**
 * Receives the tokens of one RTF destination (document text, font table, stylesheet, a skipped
 * group, ...) from RTFReader.
 */
interface RtfHandler
{
	/**
	 * Plain text read inside the destination; a run may arrive in several pieces.
	 */
	void handleText(String text);

	/**
	 * A control word without a value. Returns false when the destination does not know it.
	 */
	boolean acceptKeyword(String keyword);

	/**
	 * A control word with a numeric value. Returns false when the destination does not know it.
	 */
	boolean acceptKeywordValue(String keyword, int value);

	/**
	 * A group opens while this destination is current.
	 */
	void beginGroup();

	/**
	 * The group that was opened while this destination was current closes.
	 */
	void endGroup();

	/**
	 * The destination is left for good.
	 */
	void finish();
}
