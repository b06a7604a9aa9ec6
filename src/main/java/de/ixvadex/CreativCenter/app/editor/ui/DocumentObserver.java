/*
 * Connects a DocumentEditorView's page notifications to the DispatchState update cycle: start
 * registers this observer on the view, each onPageChanged call runs update(), and stop removes the
 * observer again. Both toolbars create one and pass it to addObserver.
 */
package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.event.dispatch.DispatchState;
import de.ixvadex.undo.PageListener;
import de.ixvadex.actions.text.DocumentEditorView;

/**
 * listen to page change
 */
public final class DocumentObserver extends DispatchState implements PageListener
{
    private DocumentEditorView owner;
    
    public DocumentObserver(final DocumentEditorView helper)
    {
        this.owner = helper;
    }

    public final void onPageChanged(PageContent page)
    {
        update();
    }

    public final void stop()
    {
        owner.removeListener(this);
    }

    public final void start()
    {
        owner.addListener(this);
    }
}
