/*
 * Turns a font-size choice into a SetFontSizeAction for the editor view's current placeholder. The
 * size arrives under the key "sel" as a KeyedValue holding an Integer. A null size or a missing
 * placeholder yields null.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.FontSizeChoice;
import de.ixvadex.ui.control.item.KeyedValue;

import java.util.HashMap;

public final class SelectionAction extends FontSizeChoice
{

    @Override
    public final Action resolve( HashMap k2v, ManagedContext actionHost )
    {
        TextPlaceholder item = ( ( DocumentEditorView ) engine ).getPage();

        // A missing "sel" entry throws NullPointerException here, and a value that is not an
        // Integer throws ClassCastException.
        Integer tooltip = ( Integer ) ( ( KeyedValue ) k2v.get( "sel" ) )
                .getValue();

        if ( tooltip == null || item == null )
            return null;

        return new SetFontSizeAction( actionHost, item, tooltip );
    }

    public SelectionAction( final DocumentEditorView mgr, ModelComponent engine )
    {
        super( mgr, true, engine );
    }
}
