/*
 * Action that, when run through getCurrentPage, sets the alignment with the stored index on the
 * document, cast to RtfEditor, and passes true as the second argument.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;

public final class IndexedToggleAction extends FileAction
{
    private int index;

    public IndexedToggleAction( ManagedContext actionHost,
                                TextPlaceholder pc,
                                int index )
    {
        super( actionHost, pc );
        this.index = index;
    }

    /**
     * Returns true whenever the call completes. The document must implement RtfEditor, or the cast
     * throws.
     */
    @Override
    protected final boolean getCurrentPage()
    {
        ( ( RtfEditor ) document ).setAlignment( index, true );
        return true;
    }
}
