/*
 * Component whose icon and texts describe bringing a placeholder all the way to the front. Its
 * command is a DeleteCommand bound to the given node and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.ops.DeleteCommand;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

/** Brings the placeholder all the way to the front. */
public final class DuplicatePlaceholderAction extends DefaultComponent
implements ModelComponent {

    /**
     * Constructor.
     */
    public DuplicatePlaceholderAction(final EditableNode pageModel) {
        // The shortcut is a CompoundLabel built from the fixed pair 43 and 393216, and it is added
        // through the handler rather than directly.
        CompoundLabel shortcut = new CompoundLabel(43, 393216);
        getHandler().addRule(shortcut);
        setIconName("vordergrund");
        // Name, alias and title are written into the component's ValueStore instead of through the
        // setName-style methods used elsewhere.
        ValueStore inboundPort = this.getStore();
        inboundPort.setName("Vordergrund");
        inboundPort.setAlias("Platzhalter ganz nach vorn.");
        inboundPort.setTitle("Hier k\u00f6nnen Sie den Platzhalter ganz nach vorn stellen.");
        setCommand(new DeleteCommand(pageModel, this));
    }
}
