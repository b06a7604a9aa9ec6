package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.CreativCenter.app.ui.controller.VisibilityListener;
import de.ixvadex.CreativCenter.app.ui.canvas.ThreadedListener;

/**
 * deactivates the controlled listener while the visibility flag is set
 */
final class PageLockListener implements VisibilityListener {

	// method interface
	// propagates visibility states to controlled objects

	// plain data
	private final ThreadedListener target;

	PageLockListener(PageEditorPanel container, ThreadedListener controlled) {
		super();
		this.target = controlled;
	}

	// methods
	@Override
	public final void onVisibilityChanged(boolean isVisible) {
		// The controlled listener is inactive exactly while the visibility flag is true, and
		// active again once it clears.
		this.target.setActive(!isVisible);
	}

}
