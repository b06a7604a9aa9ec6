package de.ixvadex.document.model;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.Page;
import de.ixvadex.action.history.ActionHistory;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Document-Klasse, die die aktuell dargestellte Seite verwaltet und
 * Listener bei deren Wechsel benachrichtigt.
 */
public class PageDocument extends BaseDocument implements PageModel
{
	// Variablen, die das Objekt selbst betreffen
  private ArrayList pageListeners = new ArrayList();
  
	/**
	 * Null, or a page that the content contained when it was set; listeners are notified on every
	 * assignment.
	 */
	private  Page current;
	
  public PageDocument( ActionHistory insp)
  {
  	super( insp);
  }
  
  
	public final void dispatch(PageListener l)
	{
		this.pageListeners.add( l);
	}
	
	public final void removeListener(PageListener lk)
	{
		this.pageListeners.remove( lk);
	}
	
  /**
	 * Verschiebt die Page-Objekte.
	 * @return
	 */
	@Override
	public final boolean movePage(int from, int to)
	{
		if ( !super.movePage( from, to) )
			return false;
    
    // beim Verschieben nach hinten ist der Zielindex um eins kleiner
    if ( from < to)
    	to--;
    
    showPage( to);
    
		return true;
	}
	
	/**
	 * Loeschung des Contents.
	 */
	@Override
	public boolean complete()
	{
		if ( !super.complete())
			return  false;
			
		// Clearing current notifies listeners with null and always succeeds, since the null case
		// skips the content checks.
		if ( !setCurrent( null) )
    {
			return false;
    }
    
		
		return true;
	}
	
	@Override
	public boolean openBook( String cni, ValueListener ld)
	{
    if ( !super.openBook( cni, ld) )
    {
      return false;
    }
    
    ld.setMessage( "Darstellung berechnen");
		// Page 0 becomes current; if the book has no pages showPage returns false and current
		// stays unchanged.
		this.showPage( 0);
    
    ld.setProgress( 100);
  	ld.setResult( ActionCodes.ACTION_PERFORMED);
		
  	return true;
	}
	

	@Override
	public final void loadBook(Book pd, ValueListener lmh)
	{
    super.loadBook( pd, lmh);
    
    
    lmh.setMessage( "Darstellung berechnen");
		this.showPage( 0);
		
    lmh.setProgress( 100);
  	lmh.setResult( ActionCodes.ACTION_PERFORMED);
	}
		
	public final Page getCurrentPage()
	{
		return this.current;
	}

	/** First book page number of the current page, -1 without current page. */
	public final int getFirstPageNumber()
	{
		return this.current == null ? -1 : this.current.getFirstPageNumber();
	}

	/** Last book page number of the current page, -1 without current page. */
	public final int getLastPageNumber()
	{
		return this.current == null ? -1 : this.current.getLastPageNumber();
	}
	
  
  /**
	 * Setzt Current explizit.
   * @param np
	 * @return true, wenn erfolgreich gesetzt, false, wenn unmoeglich oder Fehler.
	 */
	public final boolean setCurrent(Page np)
	{
    if ( np != null )
    {
      if ( this.content == null )
      {
        DebugLog.log( "content null", 3, this);
        return false;
      }
      // pruefe, ob angegebenes objekt auch tatsaechlich im Content enthalten ist,
      // wenn ungleich 'null'
      if ( !this.content.containsPage( np) )
      {
        return false;
      }
    }
		this.current = np;
    
    
    Page p1 = this.current;
    
		// Listeners are notified even when the page is the same as before; adding or removing a
		// listener from inside onChanged would break this iteration.
		for ( Iterator ZIter = pageListeners.iterator(); ZIter.hasNext(); )
		{
			PageListener z = null;
			z = (PageListener)ZIter.next();
			
			z.onChanged( p1);
		}
		return true;
	}
  
	/**
	 * Zeige die Seite mit dem angegebenen Index.
	 */
	public boolean showPage(int ni)
	{
		Page p = this.getPage( ni);
    if ( p == null )
      return false;
    
    return this.setCurrent( p);
	}
	
}
