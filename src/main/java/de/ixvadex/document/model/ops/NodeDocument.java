package de.ixvadex.document.model.ops;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.document.model.PageDocument;
import de.ixvadex.action.history.ActionHistory;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Dokument mit den generischen Operationen auf den PageItem-Objekten
 * der Seiten. Nach jeder Aenderung wird die betroffene Seite zur
 * aktuellen Seite und die Listener werden benachrichtigt.
 */
public class NodeDocument extends PageDocument
	implements NodeOperations
{
	/**
	 * Assign listeners, kept separate from the PageListener list in PageDocument.
	 */
	private ArrayList assignListeners = new ArrayList();
	
	public NodeDocument(ActionHistory inp)
	{
		super( inp);
	}
	
    /**
	 * Vereint zwei Seiten-Objekte, dabei ist 'cloco' der Behalter und 'drain' ein
	 * zusaetzliches Seitenobjekt.
	 * @param cloco
	 * @param drain
	 * @return
	 */
	public boolean attach( Page cloco, Page drain)
	{
		if ( cloco == null )
		{
			DebugLog.logObject( "cloco from null1", this);
			return false;
		}
    
    // drain an cloco anhaengen
		if ( !cloco.copyTo( drain) )
		{
			DebugLog.logObject( "cloco err2", this);
			return false;
		}
		
		// The added page, not the container, becomes current.
		this.assignCurrentPage( drain);
    
		return true;
	}
	
	
	/**
	 * Setzt das Hintergrundobjekt einer Seite, ohne die aktuelle
	 * Seite neu zuzuweisen.
	 */
	public boolean attachFirst( Page htold, BackgroundPage hg)
	{
		if ( htold == null )
		{
			return false;
		}
		// Does not call assignCurrentPage, so there is no flush and no listener notification.
		htold.setBackdrop( hg);
		
		return true;
	}
	
	public boolean attachNode( Page ato, PageItem ph)
	{
		if ( ato == null )
		{
			return false;
		}
		
		if ( !ato.addElement( ph) )
		{
			return false;
		}
     
		
		this.assignCurrentPage( ato);
		
		return true;
	}
	
	/**
	 * Loest das angegebene PageItem-Objekt von seiner Seite.
	 * @param ph
	 * @return
	 */
	public boolean detach( PageItem ph)
	{
		if ( ph == null )
		{
			return false;
		}
		
		Page pe = ph.getParentPage();
		if ( pe == null )
		{
			return false;
		}
		
		// The return value of removeItem is ignored, so detach reports success once a parent
		// exists.
		pe.removeElement( ph);
		
		this.assignCurrentPage( pe);
		
		return true;
	}
	
	/**
	 * Liefert das Hintergrundobjekt der Seite.
	 * @param lo
	 * @return
	 */
	public final BackgroundPage getFirst( Page lo)
	{
		if ( lo == null )
		{
			return null;
		}
		
		return lo.getBgFrame();
	}
	
	/**
	 * Fuegt ein freies Textobjekt in die angegebene Seite ein, sofern moeglich.
	 * @param ea
	 * @return
	 */
	public TextPlaceholder addTextHolder( Page ea)
	{
		if ( ea == null )
		{
			return null;
		}
		
		TextPlaceholder pd =  
			new TextPlaceholder( 500.0, 500.0, 500.0, 500.0, 0.0);
    
		if ( !this.attachNode( ea, pd) )
		{
			return null;
		}		
		return pd;
	}
	
	/**
	 * Fuegt ein PicturePage-Objekt auf das angegebene Page-Objekt ein,
	 * sofern moeglich.
	 * @param ig
	 * @return
	 */
	public PicturePage addPictureHolder( Page ig)
	{
		if ( ig == null )
		{
			return null;
		}
		
		PicturePage fi = 
			new PicturePage( 500.0, 500.0, 500.0, 500.0, 0.0);
		// Added like the text holder (attachNode), so undo (detach) takes it off the page again.
		if ( !this.attachNode( ig, fi) )
		{
			return null;
		}		
		return fi;
	}
	
	
	/**
	 * Liefert eine Kopie des angegebenen PageItem-Objektes zurueck, die allerdings an eine andere Page angebunden
	 * wird.
	 * @param phx
	 * @param acob
	 * @return
	 */
	public PageItem copyItem( PageItem phx, Page acob)
	{
		if ( phx == null )
		{
			return null;
		}
		
		// geeigneter Holder wird erzeugt
		PageItem pax = phx.duplicate();
		if ( pax == null )
			return null;
		
		// Position um bisschen veraendern...
		pax.setLocation( phx.getX() + 100.0, phx.getY() + 100.0);
		
		// A null target page returns null and discards the copy.
		if ( !this.attachNode( acob, pax) )
		{
			return null;
		}
		
		return pax;
	}
	
	

	/**
	 * Aendert die Layerposition eines Objektes innerhalb seiner Seite.
 	 * @param phs
	 * @param ni
	 * @return
	 */
	public boolean changeLayer( PageItem phs, int ni)
	{
		if ( phs == null )
		{
			return false;
		}
		
		Page pe = phs.getParentPage();
		if ( pe == null )
		{
			return false;
		}
		
		if ( !pe.moveElement( phs, ni) )
		{
			return false;
		}
    
		
		
		// wenn positionen sich veraendert haben, muss die anzeige aktualisiert werden
		this.assignCurrentPage( pe);
		
		return true;
	}
	
	/**
	 * Liefert die Zahl von PageItem-Objekten zurueck, die
	 * sich auf der aktuellen Seite befinden.
	 * @return int
	 */
	public final int getItemCount()
	{
		// leere liste, wenn keine aktuelle seite
		Page pg;
		if ( (pg = this.getCurrentPage()) == null)
			return 0;
		
		return pg.getFrames().size();
	}
	
	/**
	 * Ueberschreibt die Positionierung in einer Dokumentendarstellung,
	 * sodass danach die erste Seite als aktuelle Seite zugewiesen wird.
	 */
	@Override
	public final boolean selectIndex(int nid)
	{
		if ( !super.selectIndex( nid) )
		return false;
		
		// The first page becomes current after every positioning step, whatever index was given.
		this.assignCurrentPage( this.getPage( 0));
		
		return true;
	}
	
	/**
	 * Macht die angegebene Seite zur aktuellen Seite, benachrichtigt
	 * die Listener und schreibt das Buch zurueck.
	 */
	public final void assignCurrentPage(Page pp)
	{		
		// setCurrent is skipped when the page is unchanged, so PageListeners are not notified
		// twice; its false result is ignored.
		if ( pp != this.getCurrentPage() )
		{
			setCurrent( pp);
		}
		
		
		if ( pp != null )
		{
			// The cached thumbnail is dropped so that it is recomputed for the changed page.
			pp.clearThumbImage();
			
			Page p2 = pp;
			
      for ( Iterator olb = this.assignListeners.iterator(); olb.hasNext() ; )
			{
				PageAssignListener dl = 
					(PageAssignListener)olb.next();
          	
				dl.onPageAssigned( p2);
			}
			
		}
		
		// The book is flushed even when pp is null.
		flushBook();
	}
	
	/**
	 * Registriert einen Listener, der bei Zuweisung einer Seite
	 * benachrichtigt wird.
	 */
	public final void setBook( PageAssignListener ph)
	{
		// Despite the name, this adds an assign listener; the same listener can be added more than
		// once.
		this.assignListeners.add( ph);
	}
	
	/**
	 * Loescht einen Listener fuer diese Aktionen.
	 */
	public final void removeAssignListener( PageAssignListener ph)
	{
		this.assignListeners.remove( ph);
	}
	
  
}
