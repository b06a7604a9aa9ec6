/*
 * Handler that runs MainController.openTemplates and reports ACTION_PERFORMED even when no URL is
 * configured or the launch fails, because openTemplates only logs those cases.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.core.ActionTag;

import java.util.HashMap;

public final class TemplateDownloadAction extends ActionContext implements ActionTag {

    private static final MainController controller = MainController.getInstance();

    public final void apply(HashMap globalvars) {

        controller.openTemplates();

        resolve(globalvars).onEvent(ActionCodes.ACTION_PERFORMED);
    }

}
