/*
 * Holds the one NullStyleListener, created when this class is initialised.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

final class StyleManagerHolder {
	static final NullStyleListener instance = new NullStyleListener();
	private StyleManagerHolder() {}
}
