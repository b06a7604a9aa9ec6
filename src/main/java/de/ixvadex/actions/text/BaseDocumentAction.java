/*
 * Turns a request into a SetParagraphAction for the placeholder that the editor view currently
 * holds, using the index fixed at construction, so subclasses only choose that index. Whether the
 * action shows as current comes from the inherited isCurrentPage, which compares the index with
 * the text item's revision.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;

import java.util.HashMap;

public abstract class BaseDocumentAction extends PageIndexAction implements
                                                                 BooleanSource
{
    /**
     * Final, so subclasses cannot replace it. With no placeholder selected it returns null rather
     * than an action.
     */
    @Override
    public final Action resolve( HashMap k2v, ManagedContext actionHost )
    {
        // engine is cast to DocumentEditorView, so the component passed to the constructor must be
        // one.
        TextPlaceholder item = ( ( DocumentEditorView ) engine ).getPage();

        if ( item == null )
            return null;

        return new SetParagraphAction( actionHost, item, actionIndex );
    }

    public BaseDocumentAction( DocumentEditorView mgr, int index,
                           ModelComponent engine )
    {
        super( mgr, index, engine );
    }
}
