/*
 * Callback for content changes. The content passed is null when a whole page is reported as
 * changed.
 */
package de.ixvadex.undo;

import de.ixvadex.doc.model.page.content.PageContent;

public interface PageListener
{
    public void onPageChanged( PageContent item );
}
