/*
 * Re-checks the voucher code on every text change. It stores a ValidityChecker on the field under
 * the key "scp", tints the field by the result and refreshes the totals.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.doc.order.ValidityChecker;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

final class OrderCodeListener implements ModifyListener
{
    private CustomerDataPage dataPage;

    OrderCodeListener(CustomerDataPage page)
    {
        dataPage = page;
    }


    public final void modifyText(ModifyEvent evt)
    {
        String text = dataPage.voucherText.getText();

        if (text == null)
        {
            text = "";
        }

        // Empty input clears the stored checker and the error colour, then refreshes totals
        // without creating a checker.
        if (text.length() == 0)
        {
            dataPage.voucherText.setBackground(dataPage.appSettings.getWhite());
            dataPage.voucherText.setData("scp", null);

            dataPage.updateTotals();

            return;
        }


        // Only the first 50 characters are checked, and the field's own text is left as typed; a
        // 60-character entry is checked as its first 50.
        if (text.length() > 50)
        {
            text = text.substring(0, 50);
        }


        if (text.length() > 0)
        {
            ValidityChecker checker = new ValidityChecker(text);

            // Stored even when invalid, so anything reading "scp" sees the latest checker rather
            // than an older valid one.
            dataPage.voucherText.setData("scp", checker);

            if (checker.isStillValid())
            {
                dataPage.voucherText.setBackground(dataPage.appSettings.getWhite());
            }
            else
            {
                dataPage.voucherText.setBackground(dataPage.appSettings.getWidgetBGError());
            }


            dataPage.updateTotals();
        }
    }
}
