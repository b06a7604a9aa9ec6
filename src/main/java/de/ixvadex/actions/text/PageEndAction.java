package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.Component2;

/**
 * A document action fixed at index 2.
 */
public final class PageEndAction extends BaseDocumentAction
{

    public PageEndAction( DocumentEditorView mgr, Component2 engine )
    {
        super( mgr, 2, engine );
    }
}
