/*
 * Contract for page contents: removing content, attaching scalable items, registering
 * PageListeners and notifying them, reporting removals, telling which content types it takes, and
 * setting the current content.
 */
package de.ixvadex.undo;

import de.ixvadex.component.EngineComponent;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;

public interface PageManager extends EngineComponent
{

    public boolean removePage( PageContent item );

    public boolean attachItem( PageContent pc, ScalableItem pi );

    public void addListener( PageListener listener );

    public void removeListener( PageListener listener );

    public void fireChanged( PageContent items );

    public void pageRemoved( PageContent item );

    public boolean accepts( Class type );

    void setPageContent( PageContent item );
}
