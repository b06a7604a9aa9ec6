/*
 * Command for text placeholders that is enabled only when the edited node is a non-null
 * TextPlaceholder. It resolves to a PlaceholderOpenAction for the placeholder stored under "ph".
 * TextEditorOpener creates it with itself as the parameter component.
 */
package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.doc.model.page.content.Placeholder;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.document.model.ops.PageOperation;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/** Text Editor Action. */
public final class TextEditorAction
    extends PageOperation {

    /**
     * Constructor.
     */
    public TextEditorAction(final EditableNode placeholderNode,
            final ModelComponent params) {
        super(placeholderNode, params);
    }

    /**
     * A missing "ph" entry gives a null placeholder, and a value of the wrong type throws
     * ClassCastException.
     */
    public final Action resolve(final HashMap callerMap, final ManagedContext context) {
        final Placeholder node = (Placeholder) callerMap.get("ph");
        return new PlaceholderOpenAction(context, node);
    }
    
    /**
     * Checks run in this order: inherited state, then a null node, then the TextPlaceholder type
     * test. Any exception while fetching the node is printed and treated as disabled.
     */
    @Override
    public final boolean isEnabled2() {
        if ((super.isEnabled2()) == false) return false;
        try {
        	Placeholder placeholderNode = ((EditableNode) engine).getNode();
            if (placeholderNode == null) return false;
            if (TextPlaceholder.class.isInstance(placeholderNode) == false) return false;
        } catch (Exception eq) {
            eq.printStackTrace();
            return false;
        }
        return true;
    }

}
