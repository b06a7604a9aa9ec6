/*
 * Command resolved by HelpAction: execute has the MainController in the inherited document field
 * run registry feature 1, then signals completion.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;

public final class ReloadAction extends ActionBase implements ActionTag {

    public ReloadAction(ManagedContext contextholder) {
        super(contextholder);
    }

    public final void execute() {
        ((MainController)document).runUpdate();
        complete();
    }

    @Override
    public final void reset() {
    }

}
