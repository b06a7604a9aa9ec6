/*
 * Boolean-valued engine context. Resolving it reads the sel variable and wraps it in a
 * SetFlagAction. It is enabled only when the inherited check passes and the application has an
 * open book, and isCurrentPage reports whether the UI mode is 47.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class SelectionAction extends EngineContext implements BooleanSource {

    public final Action resolve(HashMap vars, ManagedContext c) {
        // A missing sel key gives null, which is passed on to SetFlagAction unchanged.
        Boolean flag = ((Boolean) vars.get("sel"));

        return new SetFlagAction(c, flag);
    }

    public SelectionAction(MainController ui, ModelComponent cc) {
        super(ui, cc);
    }

    @Override
    public final boolean isEnabled() {
        // Both checks must pass: with no open book the entry stays disabled even if the inherited
        // check allows it.
        if (!super.isEnabled()) return false;
        if (!MainApplication.notifyItems().hasOpenBook()) return false;

        return true;
    }

    public final Boolean isCurrentPage() {
        int mode = UiSettings.getInstance().getUiMode();
        if (mode == 47) return true;

        return false;
    }
}
