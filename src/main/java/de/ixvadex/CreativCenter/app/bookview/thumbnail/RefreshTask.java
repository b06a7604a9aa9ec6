/*
 * Runnable that ThumbnailStrip.onStateChanged queues. Like RebuildTask, it runs a full rebuild of
 * the strip.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

final class RefreshTask implements Runnable {

	private ThumbnailStrip strip;



	RefreshTask(final ThumbnailStrip par1ThumbnailStrip) {
		this.strip = par1ThumbnailStrip;
    }

    public final void run() {
		this.strip.rebuild();
    }
}
