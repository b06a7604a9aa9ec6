/*
 * Runnable that shows the information box asking the user to confirm the order; OrderCheckPage
 * queues it on the UI thread.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.ui.MessageBoxes;

import org.eclipse.swt.SWT;

final class ShowConfirmMessage implements Runnable
{
    ShowConfirmMessage(OrderCheckPage page)
    {
    }


    public final void run()
    {
        MessageBoxes.showMessageBox("Bitte bestätigen Sie, dass Sie das Buch wie beschrieben bestellen möchten.",
                                    "Hinweis", SWT.ICON_INFORMATION);
    }
}
