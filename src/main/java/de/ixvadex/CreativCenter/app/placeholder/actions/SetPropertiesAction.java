/*
 * Component with texts about inserting a selected placeholder and an error message for a failed
 * insertion. Its command is an AttachCommand bound to the given page model and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.document.model.ops.AttachCommand;
import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class SetPropertiesAction extends DefaultComponent {
    public SetPropertiesAction(
            final PageModel pageModel) {
        // No icon is set here; the texts go into the ValueStore before the command is bound.
        ValueStore act = this.getStore();

        act.setName("Platzhalter einf\u00fcgen");
        act.setAlias("Platzhalter einf\u00fcgen");
        act.setTitle("Hier k\u00f6nnen Sie einen ausgew\u00e4hlten Platzhalter einf\u00fcgen.");
        setErrorMessage("Der Platzhalter konnte nicht eingef\u00fcgt werden.");
        setCommand(new AttachCommand(pageModel, this));
    }
}
