/*
 * Menu component for duplicating a placeholder. The constructor sets its name, short and long
 * description and error message, then installs a TypedPageOpener built from the node, the given
 * class and this component.
 */
package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.spread.file.TypedPageOpener;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/** Duplicates the selected placeholder. */
public final class PlaceholderDuplicateAction
    extends DefaultComponent
    implements ModelComponent {
	
	
    /**
     * Constructor.
     */
    public PlaceholderDuplicateAction(EditableNode node, Class clazz) {
        setName("Platzhalter duplizieren");
        setShortDescription("Hier können Sie den ausgewählten Platzhalter duplizieren.");
        setLongDescription("Hier können Sie den ausgewählten Platzhalter duplizieren.");
        setErrorMessage("Der Platzhalter konnte nicht dupliziert werden.");
        // The raw Class argument is forwarded as is; this class places no restriction on it and
        // does not reject null.
        setCommand(new TypedPageOpener(node, clazz, this));
    }

}
