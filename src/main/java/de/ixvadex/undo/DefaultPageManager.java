/*
 * Page editor that performs content changes (moves, attachments, imports and removals). After each
 * success it routes the result through pageRemoved(PageContent). Listener handling and the plain
 * removePage and attachItem checks are delegated to a ListenerForwarder, which calls
 * setPageContent back on this object. The Page overloads of fireChanged and pageRemoved make a
 * page current and assign it as the current page. accepts returns false for every type.
 */
package de.ixvadex.undo;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.spread.file.FileImporter;

import java.util.ArrayList;

public class DefaultPageManager extends FileImporter implements PageEditor
{
    /**
     * Created in the constructor with this object as its owner, so the forwarder's setPageContent
     * calls come back here.
     */
    private PageManager delegate;

    public DefaultPageManager( ActionHistory actions )
    {
        super( actions );
        delegate = new ListenerForwarder( this, actions );
    }

    @Override
    public final void fireChanged( PageContent items )
    {
        delegate.fireChanged( items );
    }

    @Override
    public final void addListener( PageListener listener )
    {
        delegate.addListener( listener );
    }

    @Override
    public final void removeListener( PageListener listener )
    {
        delegate.removeListener( listener );
    }


    /**
     * Overload for a picture and bounds, separate from the PageContent version below. The picture
     * is cast to PageContent for the notification, so it must be one.
     */
    @Override
    public final boolean attachDimension( PictureItem from, Bounds to )
    {
        if ( !super.attachDimension( from, to ) )
            return false;

        pageRemoved( ( PageContent ) from );

        return true;
    }

    /**
     * The forwarder checks only for null and isDeletable, then notifies. Nothing is detached in
     * this path either.
     */
    @Override
    public boolean removePage( PageContent item )
    {
        if ( !delegate.removePage( item ) )
            return false;

        pageRemoved( item );
        return true;
    }

    @Override
    public boolean importFile( String path, PictureItem item )
    {
        if ( !super.importFile( path, item ) )
            return false;

        pageRemoved( ( PageContent ) item );
        return true;
    }

    /**
     * Walks from the last list entry to the first. Each time the owning page changes, the previous
     * page is closed off with pageRemoved(Page) and the new one is made current with
     * fireChanged(Page). Each item's scalable item is detached and released, and progress goes to
     * the observer. At the end the last page is closed off, the last item processed (the first in
     * the list) becomes the current content, and ACTION_PERFORMED is reported.
     */
    @Override
    public void removePages( ArrayList pages, ValueListener observer )
    {
        int size = pages.size();
        Page page = null;
        Page previous = null;
        PageContent item = null;
        PageContent last = null;
        ScalableItem backedUp = null;

        for ( int i = pages.size() - 1; i > -1; i-- )
        {
            item = ( PageContent ) pages.get( i );
            page = item.getPage();

            if ( page != previous )
            {
                if ( previous != null )
                {
                    System.out
                        .println( "currentPage " + previous.toString() );
                    pageRemoved( previous );
                }

                previous = page;
                fireChanged( previous );
            }
            last = item;
            // The current item is taken before detaching so it can be released afterwards. A null
            // item here is not released.
            backedUp = item.getScalableItem();

            // removal
            item.attachItem( ( ScalableItem ) null );
            if ( backedUp != null )
                backedUp.release();

            // Progress rises as i falls to 0 and is truncated to int. With 4 items it reports 25,
            // 50, 75 and 100.
            observer.onProgress( ( int ) ( 100D - ( ( double ) i / size )
                                              * 100D ) );
        }

        pageRemoved( page );

        setPageContent( last );
        observer.onStatus( ActionCodes.ACTION_PERFORMED );
    }

    /**
     * Notifies only when the forwarder accepted the attachment. A null pc or a refused item gives
     * false and no notification.
     */
    @Override
    public boolean attachItem( PageContent pc, ScalableItem pi )
    {
        if ( !delegate.attachItem( pc, pi ) )
            return false;

        pageRemoved( pc );
        return true;
    }

    @Override
    public boolean attachFirst( Page from, BackgroundPage to )
    {
        if ( !super.attachFirst( from, to ) )
            return false;

        pageRemoved( to );

        return true;
    }

    /**
     * Swaps the scalable items of two distinct contents of the same class. The two
     * isAssignableFrom checks together demand equal classes, so a subclass and its parent are
     * refused. Both contents are emptied before either is refilled. The result is false if either
     * reattach is refused, but the notification for to happens anyway.
     */
    @Override
    public final boolean attachDimension( PageContent from, PageContent to )
    {
        if ( from == null || to == null )
            return false;

        if ( from == to )
            return false;

        if ( !from.getClass().isAssignableFrom( to.getClass() ) )
            return false;

        if ( !to.getClass().isAssignableFrom( from.getClass() ) )
            return false;

        boolean result = true;

        ScalableItem first = from.getScalableItem();
        from.attachItem( ( ScalableItem ) null );
        ScalableItem second = to.getScalableItem();
        to.attachItem( ( ScalableItem ) null );

        if ( !to.attachItem( first ) )
            result = false;

        if ( !from.attachItem( second ) )
            result = false;

        pageRemoved( to );

        return result;
    }


    /**
     * Order: the content is made current, the forwarder notifies the listeners, the content's page
     * is closed off, and the listeners are notified a second time through the forwarder. A null
     * item skips only the page step.
     */
    @Override
    public final void pageRemoved( PageContent item )
    {
        setPageContent( item );
        delegate.pageRemoved( item );

        if ( item != null )
        {
            pageRemoved( item.getPage() );
        }

        fireChanged( item );
    }


    /**
     * The page becomes the current page; the page listeners hear of it.
     */
    public final void fireChanged( Page page )
    {
        // setCurrent is called only when a different page is given. Repeating the current page
        // does nothing.
        if ( page != getCurrentPage() )
            setCurrent( page );
    }

    /**
     * Closes off the changes on a page: it becomes current, its thumbnail is redone, the assign
     * listeners hear of it and the book is written.
     */
    public final void pageRemoved( Page page )
    {
        assignCurrentPage( page );
    }

    @Override
    public final boolean accepts( Class type )
    {
        return false;
    }

}
