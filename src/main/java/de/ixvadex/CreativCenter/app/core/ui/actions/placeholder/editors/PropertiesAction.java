/*
 * Component whose only text is an error message about setting placeholder properties. Its command
 * is a PageSwapOpener bound to the given node and to this component.
 */
package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.spread.file.PageSwapOpener;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/** Sets the properties of the placeholder. */
public final class PropertiesAction
extends DefaultComponent implements ModelComponent {

    /**
     * Constructor.
     */
    public PropertiesAction(final EditableNode pageModel) {
        // No name, icon or descriptions are set here, so those keep their DefaultComponent
        // defaults.
        setErrorMessage("Die Eigenschaften des Platzhalters konnten nicht gesetzt werden.");
        setCommand(new PageSwapOpener(pageModel, this));
    }

}
