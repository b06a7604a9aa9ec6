/*
 * Command that EditAction resolves to: execute asks the MainController in the inherited document
 * field to show the UpdatePanel assistant, then signals completion.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.action.core.RetryAction;

final class CloseAction extends ActionBase implements ActionTag, RetryAction {

    public CloseAction(ManagedContext contextholder) {
        super(contextholder);
    }

    public final void execute() {
        ((MainController)document).openHelp();
        complete();
    }

    @Override
    public final void reset() {
    }

}
