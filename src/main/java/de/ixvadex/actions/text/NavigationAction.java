package de.ixvadex.actions.text;

import de.ixvadex.app.framework.ui.control.model.ControlModel;

/**
 * A document action fixed at index 1.
 */
public final class NavigationAction extends BaseDocumentAction
{
    public NavigationAction( DocumentEditorView mgr, ControlModel engine )
    {
        super( mgr, 1, engine );
    }
}
