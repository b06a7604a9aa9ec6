/*
 * Keeps a list of PageListeners and calls each of them, in the order they were added, when content
 * is removed, gets a new scalable item or is reported as changed. removePage and attachItem return
 * false without notifying for null or refused content. pageRemoved and both fireChanged forms
 * notify on every call.
 */
package de.ixvadex.undo;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.page.Page;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractPageManager extends BaseComponent implements
                                                                PageManager
{

    /**
     * Duplicates are allowed, so a listener added twice is called twice. removeListener drops only
     * the first matching entry.
     */
    private ArrayList/* <PageListener> */listeners = new ArrayList();

    public AbstractPageManager( ActionHistory actions )
    {

        super( actions );

    }

    /**
     * Nothing is detached here. The content is only checked for deletability before the listeners
     * are told.
     */
    @Override
    public boolean removePage( PageContent item )
    {
        if ( item == null )
            return false;

        if ( !item.isDeletable() )
            return false;

        fireChanged( item );
        return true;
    }

    @Override
    public boolean attachItem( PageContent pc, ScalableItem pi )
    {
        if ( pc == null )
            return false;

        // The content itself decides whether it takes the item. A refusal means false and no
        // notification.
        if ( !pc.attachItem( pi ) )
            return false;

        fireChanged( pc );
        return true;
    }

    @Override
    public void addListener( PageListener listener )
    {
        listeners.add( listener );
    }

    @Override
    public void removeListener( PageListener listener )
    {
        listeners.remove( listener );
    }

    @Override
    public void fireChanged( PageContent items )
    {

        for ( Iterator it = listeners.iterator(); it.hasNext(); )
        {
            PageListener pageListener = ( PageListener ) it.next();
            pageListener.onPageChanged( items );
        }
    }

    /**
     * A page changed as a whole: the listeners hear of it without a particular content.
     */
    public void fireChanged( Page page )
    {
        // Listeners receive null as the content in this case, so they must accept null.
        fireChanged( ( PageContent ) null );
    }

    @Override
    public void pageRemoved( PageContent item )
    {
        fireChanged( item );
    }

}
