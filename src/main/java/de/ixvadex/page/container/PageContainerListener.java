package de.ixvadex.page.container;

/**
 * Told when format, paper or page count of a book changed.
 */
public interface PageContainerListener
{
	/**
	 * Called after the change, with no details; read the new values from the container.
	 */
	public void onChanged();
}
