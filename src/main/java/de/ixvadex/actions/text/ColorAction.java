/*
 * Turns a color choice into a SetColorAction for the editor view's current placeholder. The chosen
 * color arrives in the request map under the key "sel" as a KeyedValue whose value is a Color. The
 * enabled flag is only passed on to the superclass.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.FontColorToggleAction;
import de.ixvadex.ui.control.item.KeyedValue;

import java.awt.Color;
import java.util.HashMap;

public final class ColorAction extends FontColorToggleAction
{

    @Override
    public final Action resolve( HashMap k2v, ManagedContext actionHost )
    {
        TextPlaceholder item = ( ( DocumentEditorView ) engine ).getPage();

        // The "sel" entry must be present and must be a KeyedValue holding a Color or null. A
        // missing entry makes the getValue call throw NullPointerException, and a wrong value type
        // throws ClassCastException.
        Color color = ( Color ) ( ( KeyedValue ) k2v.get( "sel" ) )
                .getValue();

        // make sure the color is set and the placeholder is not null
        if ( color == null || item == null )
            return null;

        return new SetColorAction( actionHost, item, color );
    }

    public ColorAction( final DocumentEditorView mgr, boolean enabled,
                         ModelComponent engine )
    {
        super( mgr, enabled, engine );
    }

}
