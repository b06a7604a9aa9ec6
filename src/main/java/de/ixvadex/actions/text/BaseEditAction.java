/*
 * Builds an IndexedToggleAction for the editor view's current placeholder, carrying the alignment
 * value handed to the superclass. The constructor passes true as the second superclass argument,
 * and resolve is final, so subclasses only fix the alignment and the engine.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.AlignmentToggleAction;

import java.util.HashMap;

public abstract class BaseEditAction extends AlignmentToggleAction

{

    @Override
    public final Action resolve( HashMap k2v, ManagedContext actionHost )
    {
        TextPlaceholder item = ( ( DocumentEditorView ) engine ).getPage();

        // No placeholder selected means no action: null is returned.
        if ( item == null )
            return null;
        else
            return new IndexedToggleAction( actionHost, item, alignment );
    }

    public BaseEditAction( DocumentEditorView mgr, int alignment,
                       ModelComponent engine )
    {
        super( mgr, true, alignment, engine );
    }

}
