/*
 * Builds a SetHiddenAction for the editor view's current placeholder whose value negates the
 * host's isCurrentPage result. For example, a host reporting true yields an action with false. It
 * returns null when no placeholder is selected. The host must implement BooleanSource.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.UnderlineToggleAction;

import java.util.HashMap;

public final class NegatedPageAction extends UnderlineToggleAction
{
    public NegatedPageAction( DocumentEditorView mgr, boolean style,
                              ModelComponent engine )
    {
        super( mgr, style, engine );
    }

    /**
     * The engine must be a DocumentEditorView, because the cast is made before the null check.
     */
    @Override
    public final Action resolve( HashMap k2v, ManagedContext actionHost )
    {
        TextPlaceholder item = ( ( DocumentEditorView ) engine )
                .getPage();

        if ( item == null )
            return null;
        else
            return new SetHiddenAction( actionHost, item, !( ( BooleanSource ) actionHost ).isCurrentPage() );
    }
}
