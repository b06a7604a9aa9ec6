package de.ixvadex.document.model;

import de.ixvadex.doc.page.Page;

/**
 * Diese Schnittstelle kapselt jede Document-aehnliche Oberflaeche, die Zugang zu
 * Page-Objekten bietet.
 */
public interface PageModel extends PageSource
{
  /**
   * Liefert die aktuell dargestellte Seite.
   */
  public Page getCurrentPage();
  
  /**
   * Zeigt die Seite mit dem angegebenen Index an.
   */
  public boolean showPage(int ph);
  
  /**
   * Registriert einen Listener fuer Seitenwechsel.
   */
  public void dispatch(PageListener l1);
  
  /**
   * Removes a listener registered through dispatch; in PageDocument a listener that was never
   * added is simply not found.
   */
  public void removeListener(PageListener l1);

	
}
