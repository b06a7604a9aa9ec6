/*
 * Component that sets a key rule, the als_hintergrund icon and texts about sending a placeholder
 * to the back, including an error message about its Z-index. It binds a RemoveNodeCommand to the
 * given node and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.document.model.ops.RemoveNodeCommand;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

/** Send to background action. */
public final class SendToBackgroundAction
    extends DefaultComponent
    implements ModelComponent {

    /**
     * Constructor.
     */
    public SendToBackgroundAction(final EditableNode pageModel) {
        // The rule, from the pair 45 and 393216, is added directly on the component rather than
        // through getHandler().
        CompoundLabel shortcut = new CompoundLabel(45, 393216);
        addRule(shortcut);
        setIconName("als_hintergrund");
        setName("Hintergrund");
        setShortDescription("Platzhalter ganz nach hinten.");
        setLongDescription("Hier k\u00f6nnen Sie den Platzhalter ganz nach hinten stellen.");
        setErrorMessage("Der Z-Index des Platzhalters konnte nicht gesetzt werden.");
        setCommand(new RemoveNodeCommand(pageModel, this));
    }

}
