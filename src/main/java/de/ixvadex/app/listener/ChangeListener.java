/*
 * Callback that fireChanged runs for each registered listener.
 */
package de.ixvadex.app.listener;

public interface ChangeListener {
	void onStateChanged();
	}
