/*
 * Builds a SetBoldAction for the current placeholder whose value is the opposite of what the host
 * reports as current, so running it flips the state. The host must implement BooleanSource.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.BoldToggleAction;

import java.util.HashMap;

public final class NegatedAction extends BoldToggleAction
{

    public NegatedAction( DocumentEditorView mgr, boolean style,
                          ModelComponent engine )
    {
        super( mgr, style, engine );
    }

    @Override
    public final Action resolve( HashMap k2v, ManagedContext actionHost )
    {
        TextPlaceholder item = ( ( DocumentEditorView ) engine )
                .getPage();

        // With no placeholder the result is null. Otherwise the Boolean from isCurrentPage is
        // unboxed and negated: a host reporting true yields a SetBoldAction with false, and a host
        // reporting false yields one with true.
        if ( item == null )
            return null;
        else
            return new SetBoldAction( actionHost, item, !( ( BooleanSource ) actionHost )
                    .isCurrentPage() );
    }

    @Override
    public final synchronized boolean isEnabled()
    {
        boolean enabling = super.isEnabled();

        return enabling;
    }
}
