/*
 * Runnable posted by onChanged that calls the page's buildContent on the UI thread.
 */
package de.ixvadex.CreativCenter.app.book.setup;

final class InfoRefreshTask implements Runnable {
    private BookSelectionPage page;

    InfoRefreshTask(final BookSelectionPage page) {
        this.page = page;
    }

    public final void run() {
        this.page.buildContent();
    }
}
