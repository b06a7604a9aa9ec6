/*
 * Runnable that shows the incomplete-book hint message box; getStartClass queues it with
 * asyncExec.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.ui.MessageBoxes;

final class HintDialogTask implements Runnable {
    HintDialogTask(final BookSelectionPage page) {
    }

    public final void run() {
        MessageBoxes.showMessageBox("Bitte Buchangaben vervollständigen.", "Hinweis", 2);
    }
}
