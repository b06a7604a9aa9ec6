package de.ixvadex.CreativCenter.app.fields;

/**
 * Callback for fields that have the refresh attribute set.
 */
public interface RefreshListener {
	/**
	 * Signals that the value of the event source has changed.
	 */
	public void onRefresh(OptionField source);
}
