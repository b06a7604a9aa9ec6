/*
 * Toggle with no state of its own whose resolve always yields a new ResetStyleAction, which clears
 * the formatting of the selection.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Setzt Basis-Stil.
 * 
 */
public final class ResetStyleToggleAction extends StyleToggleAction {

    /**
     * params is not read, so every call gives a new action of the same kind.
     */
    public final Action resolve(HashMap params, ManagedContext managedContext) {
        return new ResetStyleAction(managedContext);
    }

    public ResetStyleToggleAction(RtfEditor editorPrm, ModelComponent component) {
        super(editorPrm, component);
    }
}
