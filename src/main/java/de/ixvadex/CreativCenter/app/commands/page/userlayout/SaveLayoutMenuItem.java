/*
 * Menu entry that sets its id and German texts, including the error message. It then attaches a
 * SaveLayoutAction built with the page model and this component as its bean.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.document.model.PageModel;

public final class SaveLayoutMenuItem extends DefaultComponent
{
		
	public SaveLayoutMenuItem(PageModel doc) {
		setId("save_layout");
		setTitle("Layout speichern");
		setShortDescription("Gestaltung der aktuellen Seite als Layout speichern.");
		setDescription("Hier können Sie die Anordnung der Platzhalter auf der aktuellen Seite als Layout speichern.");
		setErrorMessage("Das Layout konnte nicht gespeichert werden."); 
		setHandler(new SaveLayoutAction(doc,this));
	}
  
		
}
