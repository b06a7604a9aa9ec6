/*
 * Runnable posted by onSelectionChanged that calls the page's buildContent on the UI thread.
 */
package de.ixvadex.CreativCenter.app.book.setup;

final class CoverRefreshTask implements Runnable {
    private BookSelectionPage page;

    CoverRefreshTask(final BookSelectionPage page) {
        this.page = page;
    }

    public final void run() {
        this.page.buildContent();
    }
}
