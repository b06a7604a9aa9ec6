package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.Component2;

/**
 * A document action fixed at index 0.
 */
public final class PageStartAction extends BaseDocumentAction
{

    public PageStartAction( DocumentEditorView mgr, Component2 engine )
    {
        super( mgr,  0, engine );
    }
}
