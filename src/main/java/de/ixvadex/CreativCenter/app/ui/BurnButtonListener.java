package de.ixvadex.CreativCenter.app.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * The buttons of the burn dialog: "Brennen" starts the burn, "Abbrechen" closes the dialog.
 */
final class BurnButtonListener implements SelectionListener {
    private BurnDialog owner;

    BurnButtonListener(BurnDialog dialog) {
        owner = dialog;
    }

    public final void widgetSelected(SelectionEvent event) {
        // Only two buttons share this listener, so any widget other than the burn button is
        // cancel.
        if (owner.isBurnButton(event.widget)) {
            owner.burn();
        } else {
            owner.close();
        }
    }

    /**
     * Default selection does nothing here.
     */
    public final void widgetDefaultSelected(SelectionEvent event) {
    }
}
