/*
 * Model component for the preview menu item, with its label, id and German texts. Its action is a
 * SelectionAction, which builds a SetFlagAction from the sel variable and is enabled only while a
 * book is open.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.CompoundLabel;

public final class PreviewMenu extends BaseComponent implements ModelComponent {

    public PreviewMenu(MainController mc) {
        setLabel(new CompoundLabel(118, 327680));
        setId("preview");
        setTitle("Vorschau");
        setDescription("Vorschaumodus");
        setTooltip("Im Vorschaumodus können Sie Ihr Buch detailliert betrachten.");

        addAction(new SelectionAction(mc, this));
    }

}
