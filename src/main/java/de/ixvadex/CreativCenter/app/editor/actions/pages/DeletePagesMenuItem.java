/*
 * Menu component for reducing the book's page count. It sets its id, German label, tooltip,
 * description and error text, and holds an AddPagesTool, the command that removes pages, bound to
 * the given book with itself as context.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.book.BookControl;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class DeletePagesMenuItem extends DefaultComponent implements ModelComponent {

	public DeletePagesMenuItem(BookControl model, boolean closeOnFailure) {
		
		super();
	
		setId("delete_pages");
		setLabel("Seiten -");
		setToolTip("Seiten entfernen");
		setDescription("Hier können Sie die Seitenanzahl des Buchs verringern.");
		setErrorText("Seiten konnten nicht gelöscht werden.");
		
		setValue(new AddPagesTool(model, true, this));
	}
}
