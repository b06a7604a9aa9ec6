/*
 * Background item with a fixed 340 by 60 size at a given position, using the file named by the
 * path config's EAN image entry.
 */
package de.ixvadex.doc;

import de.ixvadex.doc.page.BackgroundItem;

public final class FixedSizeWidget extends BackgroundItem {
	private static PathConfig pathConfig = ConfigHolder.instance.getPathConfig();
	
	public FixedSizeWidget(final double xpos, final double ypos) {
		super(xpos, ypos, 340, 60, pathConfig.getFnImageEan());
	}
}
