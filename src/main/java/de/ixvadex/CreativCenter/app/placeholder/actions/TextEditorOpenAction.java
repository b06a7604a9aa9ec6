/*
 * Component with the toback icon, a key rule and texts about moving a placeholder one step back.
 * Its command is a CreateOpCommand bound to the given node and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.ops.CreateOpCommand;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

/** Moves the placeholder one step back. */
public final class TextEditorOpenAction
        extends DefaultComponent {

    /**
     * Constructor.
     */
    public TextEditorOpenAction(EditableNode pageModel) {
        // The pair 45 and 131072 shares its first value with the send-to-back rule and differs in
        // the second. No error message is set in this constructor.
        CompoundLabel shortcut = new CompoundLabel(45, 131072);
        this.addRule(shortcut);
        this.setIconName("toback");
        this.setName("nach hinten");
        this.setShortDescription("Platzhalter eins nach hinten.");
        this.setLongDescription("Hier k\u00f6nnen Sie den Platzhalter eins nach hinten stellen.");
        this.setCommand(new CreateOpCommand(pageModel, this));
    }
}
