/*
 * Action menu that attaches a BookStateMenu built from the same services and component, then a
 * CloseUIAction that closes the editor through the shared controller.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.gui.book.BookStateMenu;
import de.ixvadex.menu.ActionMenu;
import de.ixvadex.framework.mvc.model.ModelComponent;

final class MenuGroup extends ActionMenu {

    /**
     * Sole constructor.
     */
    public MenuGroup(AppServices ci, ModelComponent cc) {
        super(ci, cc);
        attachHandler(new BookStateMenu(ci, cc));
        attachHandler(new CloseUIAction());
    }

}
