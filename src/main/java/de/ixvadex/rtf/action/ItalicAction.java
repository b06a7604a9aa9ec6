/*
 * Registers the italic command's id and texts and attaches an italic toggle that works on the
 * given editor.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

/**
 * Erstellt eine Kursivschrift.
 */
public final class ItalicAction extends BaseComponent {

    public ItalicAction(StyledTextEditor editorPrm, boolean prservFontStyle) {
        super();

        setId("text_italic");
        setTitle("Kursiv");
        setDescription("Text kursiv formatieren");
        setHelpText("Hier können Sie den gewählten Text kursiv formatieren.");

        // The toggle receives false as its flag, not the constructor argument.
        setAction(new ItalicToggleAction(editorPrm, false, this));
    }
}
