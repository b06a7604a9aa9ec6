/*
 * Component with the newpicbox icon and texts about creating an image placeholder. Its command is
 * a ReplaceCommand bound to the given page model and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.document.model.ops.ReplaceCommand;
import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Creates a new image placeholder.
 */
public final class ImageEditorOpenAction extends DefaultComponent {
    public ImageEditorOpenAction(final PageModel pageModel) {
        // Name, alias and title go into the ValueStore, while the error message uses the
        // component's own setter.
        ValueStore act = this.getStore();

        setIconName("newpicbox");
        act.setName("Bildplatzhalter +");
        act.setAlias("Bildplatzhalter anlegen");
        act.setTitle("Hier k\u00f6nnen Sie einen neuen Bildplatzhalter anlegen.");
        setErrorMessage("Der Platzhalter konnte nicht erstellt werden.");

        setCommand(new ReplaceCommand(pageModel, this));        
    }
}
