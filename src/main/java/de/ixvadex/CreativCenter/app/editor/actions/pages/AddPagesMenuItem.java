/*
 * Menu component for adding pages to the photo book. It sets its id, German label, tooltip,
 * description and error text, and holds an AddPagesCommand bound to the given notifier with itself
 * as context.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.app.listener.ChangeNotifier;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class AddPagesMenuItem extends DefaultComponent 
	implements ModelComponent {

	public AddPagesMenuItem(ChangeNotifier source, boolean closeOnFailure) {

		super();

		setId("more_pages");
		setLabel("Seiten +");
		setToolTip("Seiten hinzufügen");
		setDescription("Hier können Sie Seiten zu Ihrem Fotobuch hinzufügen.");
		setErrorText("Seiten konnten nicht hinzugefügt werden.");
		
		setValue(new AddPagesCommand(source, true, this));
	}
}
