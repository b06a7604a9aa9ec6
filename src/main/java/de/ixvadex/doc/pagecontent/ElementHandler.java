/*
 * Passes an order value on to the owner's picture element when the owner's page has an image;
 * otherwise setOrder does nothing.
 */
package de.ixvadex.doc.pagecontent;

import de.ixvadex.canvas.items.Orderable;

final class ElementHandler implements Orderable
{
    private PageElement owner;

    ElementHandler(PageElement owner)
    {
        this.owner = owner;
    }
    public final void setOrder(int order)
    {
        if(owner.page.image != null)
        {
            owner.getImageElement().setOrder(order);
            return;
        }
    }
}
