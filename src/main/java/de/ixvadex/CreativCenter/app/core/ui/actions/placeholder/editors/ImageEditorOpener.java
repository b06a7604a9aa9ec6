/*
 * Menu component named for the image editor. Its command is an ImageEditorAction bound to the
 * given node and to this component, so it is enabled only for picture placeholders that have a
 * source.
 */
package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/** Shows the image editor. */
public final class ImageEditorOpener
extends DefaultComponent
implements ModelComponent {

    /**
     * Constructor.
     */
    public ImageEditorOpener(final EditableNode pageModel) {
        setName("Bildeditor");
        setCommand(new ImageEditorAction(pageModel, this));
    }
}
