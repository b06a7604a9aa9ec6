/*
 * A single shared view whose apply method ignores every style and action; UserStyleManager
 * registers it as a node listener and reads newly saved layouts back through it.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

import de.ixvadex.app.model.DocumentView;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleApplier;

public final class NullStyleListener extends DocumentView	 implements StyleApplier {

	// ---------------------------------------------------------------- listener implement
	
	public static NullStyleListener getInstance() {
		return StyleManagerHolder.instance;
	}
	
	NullStyleListener() { }
	
	public final void apply(PageStyle bs, int action) {
	}
	
}
