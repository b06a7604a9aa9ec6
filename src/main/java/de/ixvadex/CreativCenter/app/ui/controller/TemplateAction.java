/*
 * Engine context for the template menu entry: it resolves to no action and instead attaches a
 * TemplateDownloadAction handler, which shows the restart hint and launches the configured
 * template URL.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.context.fire.Contextual;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class TemplateAction extends EngineContext implements Contextual {

    public final de.ixvadex.action.core.Action resolve(HashMap vars, de.ixvadex.context.fire.ManagedContext c) {
        return null;
    }

    public TemplateAction(MainController ui, ModelComponent cc) {
        super(ui, cc);
        attachHandler(new TemplateDownloadAction());
    }

}
