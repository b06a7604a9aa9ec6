/*
 * Engine context for the help menu entry that resolves to a ReloadAction, which runs registry
 * feature 1. It is enabled whenever the feature registry supports feature 1, and it runs only
 * while the document is not modified.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.feature.FeatureRegistry;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class HelpAction extends EngineContext {

    public final Action resolve(HashMap vars, ManagedContext c) {
        return new ReloadAction(c);
    }

    public HelpAction(MainController ui, ModelComponent cc) {
        super(ui, cc);
    }

    @Override
    public final boolean isEnabled() {
        // The inherited isEnabled is not consulted here, so only the registry decides.
        return FeatureRegistry.isSupported(1);
    }

    @Override
    public final boolean canRun() {
        if (!super.canRun()) return false;
        if (MainController.getInstance().isModified()) return false;

        return true;
    }
}
