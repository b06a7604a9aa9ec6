package de.ixvadex.actions.text;

import de.ixvadex.app.framework.ui.control.model.ControlModel;

/**
 * A document action fixed at index 0.
 */
public final class PageStartAction extends BaseDocumentAction
{

    public PageStartAction( DocumentEditorView mgr, ControlModel engine )
    {
        super( mgr,  0, engine );
    }
}
