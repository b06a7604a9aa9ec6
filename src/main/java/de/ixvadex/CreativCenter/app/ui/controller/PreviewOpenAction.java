/*
 * Command resolved by PreviewAction: execute asks the MainController in the inherited document
 * field to open the settings wizard assistant, then signals completion.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;

public final class PreviewOpenAction extends ActionBase implements ActionTag {

    public PreviewOpenAction(ManagedContext contextholder) {
        super(contextholder);
    }

    public final void execute() {
        ((MainController)document).openPreview();
        complete();
    }

    @Override
    public final void reset() {
    }

}
