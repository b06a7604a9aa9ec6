/*
 * Paragraph action with index 1. It counts as current when the text item's revision equals 1.
 */
package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class NavigationAction extends BaseDocumentAction
{
    public NavigationAction( DocumentEditorView mgr, ModelComponent engine )
    {
        super( mgr, 1, engine );
    }
}
