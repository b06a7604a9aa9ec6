/*
 * Engine context that resolves to a PreviewOpenAction, which opens the settings wizard assistant.
 * It runs only when the inherited checks pass and the shared controller reports the document as
 * unmodified.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class PreviewAction extends EngineContext {

    public PreviewAction(MainController os, ModelComponent target) {
        super(os, target);
    }

    public final Action resolve(HashMap vars, ManagedContext c) {
        return new PreviewOpenAction(c);
    }

    @Override
    public final boolean canRun() {
        if (!super.canRun()) return false;
        if (MainController.getInstance().isModified()) return false;
        return true;
    }
}
