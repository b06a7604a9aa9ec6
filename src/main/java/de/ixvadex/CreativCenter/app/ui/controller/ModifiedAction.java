/*
 * Engine context whose canRun is true only while the UI mode is 47, the mode that
 * MainController.setModified(true) sets; resolving it yields no action.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.doc.UiSettings;
import de.ixvadex.context.fire.Contextual;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class ModifiedAction extends EngineContext implements Contextual {

    public ModifiedAction(MainController ui, ModelComponent cc) {
        super(ui, cc);

    }

    public final de.ixvadex.action.core.Action resolve(HashMap vars, de.ixvadex.context.fire.ManagedContext c) {
        return null;
    }

    @Override
    public final boolean canRun() {
        // Reads UiSettings directly and does not call super.canRun, so the inherited conditions do
        // not apply.
        int mode = UiSettings.getInstance().getUiMode();
        if (mode == 47) return true;

        return false;
    }

}
