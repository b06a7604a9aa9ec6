/*
 * Paragraph action with index 0. It counts as current when the text item's revision is 0.
 */
package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class PageStartAction extends BaseDocumentAction
{

    public PageStartAction( DocumentEditorView mgr, ModelComponent engine )
    {
        super( mgr,  0, engine );
    }
}
