package de.ixvadex.page.selection;

/**
 * Told when the selected cover of a book changed.
 */
public interface CoverSelectionListener
{
	/**
	 * Called after the cover was set, so getSelection already gives the new cover.
	 */
	public void onSelectionChanged();
}
