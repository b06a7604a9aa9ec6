/*
 * Component with the newtextbox icon and texts about creating a text placeholder. Its command is a
 * DetachCommand bound to the given page model and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.document.model.ops.DetachCommand;
import de.ixvadex.style.model.ValueStore;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/** 
 * Creates a new text placeholder.
 */
public final class ImageEditorCommand extends DefaultComponent {
    public ImageEditorCommand(
            final PageModel pageModel) {
        // The texts are stored in the ValueStore as name, alias and title; no error message is
        // set.
        final ValueStore act = this.getStore();

        setIconName("newtextbox");
        act.setName("Textplatzhalter +");
        act.setAlias("Textplatzhalter anlegen");
        act.setTitle("Hier k\u00f6nnen Sie einen neuen Textplatzhalter anlegen.");
        setCommand(new DetachCommand(pageModel, this));
    }
}
