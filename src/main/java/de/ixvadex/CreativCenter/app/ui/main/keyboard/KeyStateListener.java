/*
 * Mirrors visibility changes into its HotkeyForwarder: true disables key forwarding, false enables
 * it again.
 */
package de.ixvadex.CreativCenter.app.ui.main.keyboard;

import de.ixvadex.CreativCenter.app.ui.controller.VisibilityListener;

final class KeyStateListener implements VisibilityListener {
	private HotkeyForwarder owner;

	KeyStateListener(HotkeyForwarder paramKeyListener) {
		this.owner = paramKeyListener;
	}

	public final void onVisibilityChanged(boolean paramBoolean) {
		this.owner.enabled = (!paramBoolean);
	}
}
