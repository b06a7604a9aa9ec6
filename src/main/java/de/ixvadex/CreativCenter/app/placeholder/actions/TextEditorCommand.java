/*
 * Component with the tofront icon, a key rule and texts about moving a placeholder one step
 * forward. Its command is an InsertPageCommand bound to the given node and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.document.model.ops.InsertPageCommand;
import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

/** Moves the placeholder one step forward. */
public final class TextEditorCommand
    extends DefaultComponent {

    /**
     * Constructor.
     */
    public TextEditorCommand(EditableNode pageModel) {
        // The rule shares 43 with the bring-to-front component but uses 131072 as its second
        // value, so the two rules are built from different pairs.
        CompoundLabel shortcut = new CompoundLabel(43, 131072);
        this.getHandler().addRule(shortcut);
        
    	this.setIconName("tofront");
        ValueStore inboundPort = this.getStore();
        inboundPort.setName("nach vorn");
        inboundPort.setAlias("Platzhalter eins nach vorn.");
        inboundPort.setTitle("Hier k\u00f6nnen Sie den Platzhalter eins nach vorn stellen.");
        this.setCommand(new InsertPageCommand(pageModel, this));
    }

}
