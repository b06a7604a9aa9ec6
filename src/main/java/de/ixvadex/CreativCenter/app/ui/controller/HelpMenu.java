/*
 * Model component for the help menu item: it sets the label, id, German title, description and
 * tooltip, and registers a HelpAction bound to the given controller.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

public final class HelpMenu extends DefaultComponent implements ModelComponent {

    public HelpMenu(MainController ui) {
        setLabel(new CompoundLabel(16777226, 0));
        setId("help");
        setTitle("Handbuch");
        setDescription("Online-Hilfe aufrufen");
        setTooltip("Rufen Sie die Hilfe auf. Hier wird Ihnen die Bedienung des Programms ausführlich erklärt.");

        addAction(new HelpAction(ui, this));

    }

}
