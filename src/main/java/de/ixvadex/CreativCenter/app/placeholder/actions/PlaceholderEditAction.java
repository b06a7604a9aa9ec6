/*
 * Component with the delete icon, a key rule and texts about deleting a placeholder. Its command
 * is a SpreadOpener built from the application services, not from a node, together with this
 * component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.document.model.ops.SpreadOpener;
import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

/** Deletes the placeholder. */
public final class PlaceholderEditAction
    extends DefaultComponent {

    /**
     * Constructor.
     */
    public PlaceholderEditAction(final AppServices appServices) {
        final ValueStore act = getStore();

        act.setName("Platzhalter l\u00f6schen");
        act.setAlias("Hier k\u00f6nnen Sie den Platzhalter l\u00f6schen.");
        act.setTitle("Hier k\u00f6nnen Sie den Platzhalter l\u00f6schen.");
        // The error text is stored as the ValueStore default instead of through setErrorMessage.
        act.setDefault("Der Platzhalter konnte nicht gel\u00f6scht werden.");
        // The rule is built from the pair 127 and 131072 and added through the handler.
        CompoundLabel shortcut = new CompoundLabel(127, 131072);
        getHandler().addRule(shortcut);
        
        setIconName("delete");
        setCommand(new SpreadOpener(appServices, this));
    }

}
