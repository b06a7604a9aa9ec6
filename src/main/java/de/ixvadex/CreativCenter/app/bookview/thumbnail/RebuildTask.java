/*
 * Runnable that ThumbnailStrip.onChange queues on the UI thread to rebuild every thumbnail.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

final class RebuildTask implements Runnable {

	private ThumbnailStrip strip;

	RebuildTask(final ThumbnailStrip par1ThumbnailStrip) {
		this.strip = par1ThumbnailStrip;
    }

    public final void run() {
		this.strip.rebuild();
    }
}
