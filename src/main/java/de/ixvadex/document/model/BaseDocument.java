package de.ixvadex.document.model;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.pages.PageContent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.book.BookManager;
import de.ixvadex.action.history.ActionHistory;

import java.util.ArrayList;

/**
 * Basis-Document-Klasse, um Buch+Cover sowie den Inhalt des Buches zu verwalten.
 */
public class BaseDocument extends BookManager implements PageSource
{
  
  /**
   * Set by openBook and loadBook and cleared by complete; every content operation returns false
   * while it is null.
   */
  protected PageContent content;
  
	public BaseDocument( ActionHistory working)
	{
    super( working);
	}

  /**
	 * Liefert den Inhalt eines BaseDocument-Objektes.
	 * @return PageContent
	 */
	public final PageContent getContent()
	{
		return this.content;
	}
	
	@Override
	public boolean openBook(String nis, ValueListener lmp)
	{
    if ( !super.openBook( nis, lmp) )
    {
      return false;
    }
	  
	  // book2 is set by the superclass openBook, so the content can only be taken after that call
	  // has succeeded.
	  this.content = this.book2.getContent();
  
		return true;
	}
	
	
	@Override
	public void loadBook(Book pe, ValueListener ls)
	{
	  super.loadBook( pe, ls);
		// Taken from the passed book after super.loadBook so that subclasses find the content in
		// place.
		this.content = pe.getContent();
	  ls.setProgress( 95);
	}
  
  /**
	 * Loescht für das Buch den aktuellen Content.
	 */	
	@Override
	public boolean complete()
	{
		if ( !super.complete() )
    {
      return false;
    }
    
	  // Cleared only after the superclass has closed successfully; a failed close keeps the
	  // content.
	  this.content = null;
	  
	  return true;
	}
  
  public boolean insertNodes(ArrayList anp)
  {
    if ( this.content == null )
    {
      return false;
    }
    
    if (!this.content.addAllPages(anp) )
    {
      return false;
    }
    
    // After pages are added the page count is written back through selectIndex, which updates both
    // the book and the base class.
    if ( !selectIndex( getPosition()) )
    {
      return false;
    }
    
    
    // The book is written back only after every step has succeeded; any earlier false leaves it
    // unflushed.
    flushBook();
    
    return true;
  }
  
   
	@Override
	public boolean moveBackward(int id, ArrayList ldel)
	{
    if ( this.content == null )
      return false;
		ArrayList l1 = null;
		// A null list means the removal failed; the removed pages are handed to the caller through
		// ldel only after the page count has been updated.
		if ( ( l1 = this.content.removePages( id)) == null )
		{
			return false;
		}

    if ( !selectIndex( getPosition() ) )
    {
      return false;
    }

		ldel.addAll( l1);
		
		flushBook();
		
		return true;
	}
  
  public boolean movePage(int ip1, int ip2)
  {
  	if ( this.content == null )
  		return false;
  	if ( ! this.content.movePage( ip1, ip2) )
  		return false;
  		
    // seitenzahl ist nicht veraendert, allerdings haben sich die physischen 
    // positionen von elementen veraendert
  	refreshPages();
  	
  	flushBook();
    
    return true;
  }
	
	@Override
	public final boolean moveForward(int n)
	{
		if ( this.content == null )
			return false;
		if ( !this.content.addPages( n) )
		{
			return false;
		}
    if ( !selectIndex( getPosition() ) )
    {
      return false;
    }
    
    
		flushBook();
		
		return true;
	}
	
	/**
	 * Liefert die Page-Instanz fuer den angegebenen Index zurueck.
	 * @param nd
	 * @return
	 */	
	public final Page getPage(int nd)
	{
		if ( this.book2 == null )
			return null;
		
		return this.book2.getPage( nd);
	}
	
	/**
	 * Liefert die Seitenzahl des geoeffneten Buches.
	 * @return int
	 */
	@Override
	public final int getPosition()
	{
		// Despite the name this is the book's page count, and it is 0 while no book is open.
		if ( this.book2 == null )
			return 0;
		return this.book2.getPageCount();
	}
	
	/**
	 * Liefert die physische Seitenzahl des Buches, das gerade geoeffnet ist.
	 * @return int
	 */
	public final int getPageCount()
	{
		if ( this.book2 == null )
			return 0;
		// Sheet count, not page count; getPosition returns the page count.
		return this.book2.getSheetCount();
	}
	
	/**
	 * The largest getPageCount (cover, first page, double pages, last page) the cover allows: its
	 * maximum page count in pages, two to a double page, plus 2. 0 without book or cover.
	 */
	public final int getMaxPages()
	{
		Cover cover = getCover();
		if ( cover == null )
			return 0;
		return cover.getMaxPages() / 2 + 2;
	}

	/** The smallest getPageCount the cover allows (see getMaxPages). */
	public final int getMinPages()
	{
		Cover cover = getCover();
		if ( cover == null )
			return 0;
		return cover.getMinPages() / 2 + 2;
	}

  /**
   * Setzt Coverinformationen fuer Buch.
   */
  @Override
  public boolean applySelection( Cover cyz)
  {
    if ( !super.applySelection( cyz) )
    {
      return false;
    }
    
    // Reached only after the superclass has accepted the cover; book2 must be non-null at this
    // point.
    return this.book2.setCover( cyz);      
  }
  
  
  /**
	 * Setzt die Position im Buch und in der Basisklasse.
	 * @param nid
	 * @return
	 */
	@Override
	public boolean selectIndex(int nid)
	{
    // The book is updated before the base class, so if the base class fails the book already holds
    // the new count.
    if ( !this.book2.setPageCount( nid) )
    {
      DebugLog.logObject( "setnip b fail", this);
      return false;
    }
    
    if ( !super.selectIndex( nid) )
    {
      DebugLog.logObject( "setnip s fail", this);
      return false;
    }
    
    
		return true;
	}

	public final Page getPageAt(int ki)
	{
		return getPage(ki);
	}
  
 }
