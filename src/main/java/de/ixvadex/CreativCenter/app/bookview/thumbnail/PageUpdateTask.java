/*
 * Runnable that passes one page to ThumbnailStrip.updateSelection. ThumbnailStrip.onChanged queues
 * it through Display.asyncExec, so the highlight and scrolling change on the UI thread.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

final class PageUpdateTask implements Runnable {

	private ThumbnailStrip strip;
    private final de.ixvadex.doc.page.Page page;

	PageUpdateTask(final ThumbnailStrip par1ThumbnailStrip, final de.ixvadex.doc.page.Page par2Page) {
		this.strip = par1ThumbnailStrip;
		this.page = par2Page;
    }

    public final void run() {
		this.strip.updateSelection(this.page);
    }
}
