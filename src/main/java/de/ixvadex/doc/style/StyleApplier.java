package de.ixvadex.doc.style;

/**
 * Told when a page style was applied, added or removed (the action code says which).
 */
public interface StyleApplier
{
	/**
	 * Called with the affected style and a code telling which change happened.
	 */
	public void apply(PageStyle style, int action);
}
