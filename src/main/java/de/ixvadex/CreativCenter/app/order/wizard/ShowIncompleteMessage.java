/*
 * Runnable that shows an info box asking the user to fill in all fields correctly.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.context.ContextHolder;

final class ShowIncompleteMessage implements Runnable
{
    ShowIncompleteMessage(CustomerDataPage page)
    {
    }


    public final void run()
    {
        ContextHolder.getMessageBoxes()
                     .showInfo("Bitte füllen Sie alle Felder korrekt aus", "Hinweis");
    }
}
