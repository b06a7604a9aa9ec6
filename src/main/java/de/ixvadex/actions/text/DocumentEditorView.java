/*
 * Extends the page-manager and RTF-editor contracts with access to the selected text placeholder
 * and its loaded text item. It also lets callers store a revision on any placeholder, as the text
 * actions need.
 */
package de.ixvadex.actions.text;

import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.RtfEditor;
import de.ixvadex.undo.PageManager;

public interface DocumentEditorView extends PageManager, RtfEditor

{

    public RtfTextItem getCurrentPage2();

    TextPlaceholder getPage();

    boolean setTextRevision( TextPlaceholder pc, int type );

    void setPlaceholder( TextPlaceholder pc );

}
