package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;

/**
 * Applies its flag to the RTF editor as the first argument of setItalic, with true as the second.
 */
public final class BooleanToggleAction extends FlaggedAction
{
    public BooleanToggleAction( ManagedContext actionHost,
                                TextPlaceholder pc,
                                boolean bold )
    {
        super( actionHost, pc, bold );
    }

    @Override
    protected final boolean getCurrentPage()
    {
        ( ( RtfEditor ) document ).setItalic( flag, true );
        return true;
    }

}
