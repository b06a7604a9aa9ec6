/*
 * Menu component labelled for the text editor with a short description. Its command is a
 * TextEditorAction bound to the given node and to this component, so it is enabled only for text
 * placeholders.
 */
package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/** Shows the text editor. */
public final class TextEditorOpener
extends DefaultComponent
implements ModelComponent {

    /**
     * Constructor.
     */
    public TextEditorOpener(final EditableNode pageModel) {
        setName("Texteditor");
        setShortDescription("Texteditor anzeigen");
        setCommand(new TextEditorAction(pageModel, this));
    }
}
