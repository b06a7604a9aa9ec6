/*
 * Rebuilds the customer data page whenever a field asks for a refresh; a non-null field's key name
 * is printed to standard output first.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.CreativCenter.app.fields.OptionField;
import de.ixvadex.CreativCenter.app.fields.RefreshListener;

final class RefreshRequestListener implements RefreshListener
{
    private CustomerDataPage dataPage;

    RefreshRequestListener(CustomerDataPage page)
    {
        dataPage = page;
    }


    public final void onRefresh(OptionField field)
    {
        if (field != null)
        {
            System.out.println("controlRequestRefresh " + field.getKeyName());
        }

        dataPage.buildContent();
    }
}
