/*
 * Runnable that passes one page to ThumbnailStrip.addPage. ThumbnailStrip.onPageAssigned queues it
 * with Display.asyncExec, so the call runs on the UI thread.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

final class PageAddTask implements Runnable {

	private ThumbnailStrip strip;
	private final de.ixvadex.doc.page.Page page;

	PageAddTask(final ThumbnailStrip par1ThumbnailStrip, final de.ixvadex.doc.page.Page par2Page) {
		this.strip = par1ThumbnailStrip;
        this.page = par2Page;
    }

    public final void run() {
        this.strip.addPage(this.page);
    }
}
