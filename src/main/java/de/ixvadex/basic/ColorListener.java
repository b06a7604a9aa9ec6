package de.ixvadex.basic;

import de.ixvadex.ActionCodes;

/**
 * Callback Interface to notify observers about active changes from a source component.
 */

public interface ColorListener {
	
	/**
	 * eventCode transports the modified settings
	 * @param eventCode
	 */
	public void onEvent(ActionCodes eventCode);

}
