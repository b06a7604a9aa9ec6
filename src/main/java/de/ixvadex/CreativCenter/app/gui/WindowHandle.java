package de.ixvadex.CreativCenter.app.gui;

/**
 * Handle of an editor window: close takes the window off the screen, onClose releases what the
 * window holds.
 */
public interface WindowHandle
{
	/**
	 * Takes the window off the screen. onClose releases what it holds.
	 */
	void close();

	void onClose();
}
