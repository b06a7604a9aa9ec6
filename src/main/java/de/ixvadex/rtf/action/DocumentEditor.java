/*
 * An RTF editor for one document that ties the editor's clean state to saving and resetting.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.action.history.ActionHistory;

import java.io.File;

/**
 * RTF-Editor für ein Dokument.
 * 
 */
public final class DocumentEditor extends AbstractRtfEditor implements RtfEditor {

    /**
     * Erzeugt DocumentEditor.
     * 
     * @param managedContextPrm
     *            Action Verarbeitungskontext.
     */

    public DocumentEditor(ActionHistory managedContextPrm) {
        super(managedContextPrm);
    }

    @Override
    public boolean saveFile(File fileObj) {
        // The clean mark is set only when the inherited save reports success; a failed save leaves
        // the state as it is and returns false.
        if (super.saveFile(fileObj)) {
            editor.markClean();
            return true;
        }
        return false;
    }

    /**
     * Clears the content first and then marks it clean, so the emptied document starts out
     * unchanged.
     */
    public void resetDocument() {
        clear();

        editor.markClean();
    }

}
