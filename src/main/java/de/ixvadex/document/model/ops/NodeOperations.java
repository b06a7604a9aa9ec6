package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.document.model.PageModel;

/**
 * Definiert grundlegende Operationen an und auf Seiten
 * und Seitenobjekten.
 */
public interface NodeOperations extends PageModel 
{
	/**
	 * In NodeDocument the first parameter receives the second and the second page becomes current.
	 */
	public boolean attach( Page drain, Page holder);
	public boolean attachFirst(Page htold, BackgroundPage hg);
	public BackgroundPage getFirst(Page incog);
	public boolean attachNode( Page ato, PageItem ph);
	public TextPlaceholder addTextHolder(Page dor);
	public PicturePage addPictureHolder(Page ig);
	public boolean detach(PageItem ph);
	/**
	 * Moves the item to layer position ni within its own page; false if it has no page.
	 */
	public boolean changeLayer( PageItem phs, int ni);
	
	public PageItem copyItem(PageItem phx, Page acob);
	
	/**
	 * Liefert die Zahl von PageItem-Objekten zurueck, die
	 * sich auf der aktuellen Seite befinden.
	 * @return int
	 */
	public int getItemCount();
	
	/**
	 * Registriert einen Listener, der bei Zuweisung einer Seite
	 * benachrichtigt wird.
	 * @param pl
	 */
	public void setBook( PageAssignListener pl);
	
	/**
	 * Loescht einen Listener fuer diese Aktionen.
   * @param pl
	 */
	public void removeAssignListener( PageAssignListener pl);

		
}
