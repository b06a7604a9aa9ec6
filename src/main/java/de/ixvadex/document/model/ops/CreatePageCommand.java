/*
 * Builds a PageSpreadAction from the style "st", the page "pag" and the coordinates "cox" and
 * "coy" in the parameter map. It is enabled only while the document has a current page.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.document.model.PageModel;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Befehl fuer das Erzeugen einer PageSpreadAction aus Stil, Seite und Koordinaten.
 */
public final class CreatePageCommand extends CheckedAction
{
	public CreatePageCommand(PageModel ipm, ModelComponent propName)
	{
		super(ipm, propName);
	}
	
	public final Action resolve( HashMap hp, ManagedContext ftx)
	{
		PageStyle ps = (PageStyle)hp.get( "st");
		Page pk = (Page)hp.get( "pag");
		Double bbox = (Double)hp.get( "cox");
    Double bboy = (Double)hp.get( "coy");
		
    // Style and page are prepared before the null check, so a present style or page is prepared
    // even when a missing coordinate later makes resolve return null.
    if ( ps != null )
      ps.prepare();
    
    if ( pk != null )
      pk.ensureLoaded();
    
    
    // If any of the four entries is missing, no action is built.
    if ( bbox == null || bboy == null || ps == null || pk == null )
    {
      System.out.println( "?? shn");
      return null;
    }
   
    return new PageSpreadAction( ftx, ps, pk, bbox, bboy);
	}
}
