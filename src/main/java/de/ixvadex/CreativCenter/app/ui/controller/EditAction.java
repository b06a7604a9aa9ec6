/*
 * Engine context for the update menu entry: resolving it yields a CloseAction, and it refuses to
 * run while the shared controller reports the document as modified.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class EditAction extends EngineContext {

    public final Action resolve(HashMap vars, ManagedContext c) {
        return new CloseAction(c);
    }

    public EditAction(MainController ui, ModelComponent cc) {
        super(ui, cc);
    }

    @Override
    public final boolean canRun() {
        // The inherited conditions must pass before the modification check is made.
        if (!super.canRun()) return false;
        if (MainController.getInstance().isModified()) return false;
        return true;
    }
}
