/*
 * Copies the spinner value into the page's copies count, clamped to 1 through 500, then rebuilds
 * the page content.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class QuantitySelectionListener implements SelectionListener
{
    private CustomerDataPage dataPage;

    QuantitySelectionListener(CustomerDataPage page)
    {
        dataPage = page;
    }

    public final void widgetDefaultSelected(SelectionEvent evt)
    {
    }


    public final void widgetSelected(SelectionEvent evt)
    {
        dataPage.copies = dataPage.copiesSpinner.getSelection();

        // Out-of-range values are pulled back and written to the spinner too, so 0 becomes 1 and
        // 600 becomes 500.
        if (dataPage.copies < 1)
        {
            dataPage.copies = 1;
            dataPage.copiesSpinner.setSelection(dataPage.copies);
        }
        else if (dataPage.copies > 500)
        {
            dataPage.copies = 500;
            dataPage.copiesSpinner.setSelection(dataPage.copies);
        }


        dataPage.buildContent();
    }
}
