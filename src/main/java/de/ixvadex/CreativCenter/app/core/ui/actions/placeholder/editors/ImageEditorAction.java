/*
 * Command for picture placeholders that is enabled only when the edited node is a PicturePage with
 * a source. It resolves to a PlaceholderOpenAction for the placeholder stored under the "ph" key.
 * ImageEditorOpener creates it with its node and itself as parameters.
 */
package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.doc.model.page.content.Placeholder;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.document.model.ops.PageOperation;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/** Image Editor Action, enabled only for picture placeholders. */
public final class ImageEditorAction
    extends PageOperation {

    /**
     * Constructor.
     */
    public ImageEditorAction(final EditableNode placeholderNode,
            final ModelComponent params) {
        super(placeholderNode, params);
    }
    
    /**
     * Starts from the inherited check, then casts the inherited engine to EditableNode and its
     * node to PicturePage. A node of another type throws, and so does a null one; both are caught,
     * so the result is false rather than an exception.
     */
    @Override
    public final boolean isEnabled2() {
        if ((super.isEnabled2()) == false) return false;
        try {
        	PicturePage page = (PicturePage)((EditableNode)engine).getNode();
            if (page.hasSource()) {
            	return true;
            }
            return false;
        } catch (Exception eq) {
            return false;
        }
    }

    /**
     * A missing "ph" entry gives a null placeholder, which is passed on unchanged; a value of
     * another type throws ClassCastException.
     */
    public final Action resolve(final HashMap callerMap, final ManagedContext context) {
        final Placeholder node = (Placeholder) callerMap.get("ph");
        return new PlaceholderOpenAction(context, node);
    }
}
