/*
 * Handler that stops the application controller singleton, then reports ACTION_PERFORMED to the
 * context resolved from the supplied variables.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.ui.AppController;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;

import java.util.HashMap;

public final class UpdateAction extends ActionContext implements ActionTag {

    public UpdateAction() {
    }

    public final void apply(HashMap globalvars) {

        AppController.getInstance().stop();
        resolve(globalvars).onEvent(ActionCodes.ACTION_PERFORMED);
    }

}
