/*
 * Menu handler that runs MainController.closeDocument between two stdout lines tagged with the
 * calling thread's id.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;

import java.util.HashMap;

public final class CloseUIAction extends ActionContext implements ActionTag {

    private static final MainController controller = MainController.getInstance();

    public final void apply(HashMap globalvars) {
        System.out.println("##" + Thread.currentThread().getId() + " ++++closeUI++++");

        controller.closeDocument();

        System.out.println("##" + Thread.currentThread().getId() + " ++++uiClosed++++");

        // Reports ACTION_PERFORMED only after closeDocument has returned, so the close is finished
        // before the framework hears of it.
        resolve(globalvars).onEvent(ActionCodes.ACTION_PERFORMED);
    }

}
