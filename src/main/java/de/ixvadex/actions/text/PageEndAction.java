/*
 * Paragraph action with index 2. It counts as current when the text item's revision equals 2.
 */
package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class PageEndAction extends BaseDocumentAction
{

    public PageEndAction( DocumentEditorView mgr, ModelComponent engine )
    {
        super( mgr, 2, engine );
    }
}
