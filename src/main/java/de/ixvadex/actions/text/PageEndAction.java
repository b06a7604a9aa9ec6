package de.ixvadex.actions.text;

import de.ixvadex.app.framework.ui.control.model.ControlModel;

/**
 * A document action fixed at index 2.
 */
public final class PageEndAction extends BaseDocumentAction
{

    public PageEndAction( DocumentEditorView mgr, ControlModel engine )
    {
        super( mgr, 2, engine );
    }
}
