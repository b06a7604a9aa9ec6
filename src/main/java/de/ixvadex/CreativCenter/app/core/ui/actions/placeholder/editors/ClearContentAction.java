/*
 * Configures a menu component for clearing a placeholder's content. The constructor registers a
 * key rule, icon, name, descriptions and error text, then binds a RemoveContentFactory to the
 * given page editor and to this component.
 */
package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.spread.file.RemoveContentFactory;
import de.ixvadex.undo.PageEditor;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

/** Clears the content of the placeholder. */
public final class ClearContentAction
extends DefaultComponent implements ModelComponent {

    /**
     * Constructor.
     */
    public ClearContentAction(
            final PageEditor pageEditor) {
        // The rule is a CompoundLabel built from the fixed pair 127 and 0.
        addRule(new CompoundLabel(127, 0));
        setIconName("bildlöschen");
        setName("Inhalt löschen");
        setShortDescription("Hier können Sie den Inhalt des Platzhalters löschen.");
        setLongDescription("Hier können Sie den Inhalt des Platzhalters löschen.");
        setErrorMessage("Der Inhalt des Platzhalters konnte nicht gelöscht werden.");
        // The command is set last, so this component is handed to the factory only after all its
        // texts are in place.
        setCommand(new RemoveContentFactory(pageEditor, this));
    }
    
}
