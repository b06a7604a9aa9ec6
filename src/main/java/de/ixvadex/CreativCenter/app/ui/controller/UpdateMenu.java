/*
 * Model component for the update menu item. Its action is an EditAction, which resolves to a
 * CloseAction that shows the UpdatePanel assistant.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class UpdateMenu extends DefaultComponent implements ModelComponent {

    public UpdateMenu(MainController mc) {
        setId("update");
        setTitle("Update");
        setDescription("Programm aktualisieren");
        setTooltip("Bringen Sie die Software auf den aktuellen Stand.");
        addAction(new EditAction(mc, this));
    }

}
