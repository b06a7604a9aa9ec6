package de.ixvadex.document.model;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;

import java.util.ArrayList;

/**
 * Page access on top of the book control that Source inherits.
 */
public interface PageSource extends Source
{
	/**
	 * Hinzufügen von Seiten.
	 */
	public boolean insertNodes(ArrayList nodes);
	
	/**
	 * In PageDocument a move toward a higher index shows the target one lower, because removing
	 * the source shifts the later pages down.
	 */
	public boolean movePage(int n1, int n2);
	
	/**
	 * In BaseDocument this returns null while no book is open.
	 */
	public Page getPageAt(int n);
  
  /**
	 * Liefert die Seitenzahl des Buches, das gerade bearbeitet wird.
	 * @return int
	 */
	public int getPageCount();

	/** The largest getPageCount the cover of the open book allows. */
	public int getMaxPages();

	/** The smallest getPageCount the cover of the open book allows. */
	public int getMinPages();

	public Cover getCover();
  
}
