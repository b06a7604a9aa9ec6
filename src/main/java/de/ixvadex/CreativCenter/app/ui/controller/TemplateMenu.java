/*
 * Model component for the template download menu item: it sets the id and German texts and
 * registers a TemplateAction bound to the given controller.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class TemplateMenu extends DefaultComponent implements ModelComponent {

    public TemplateMenu(MainController mc) {
        setId("vorlagen");
        setTitle("Vorlagen");
        setDescription("Vorlagen herunterladen");
        setTooltip("Laden Sie Vorlagen von unserer Webseite herunter");
        addAction(new TemplateAction(mc, this));

    }
}
