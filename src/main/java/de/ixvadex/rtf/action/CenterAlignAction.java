/*
 * Describes the centre-alignment command and attaches an alignment toggle that uses code 1, so it
 * reports active only on paragraphs whose alignment is 1.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;

/**
 * Setzt Ausrichtung auf Zentriert.
 * 
 */
public final class CenterAlignAction extends BaseComponent {
    
    public CenterAlignAction(RtfEditor editorPrm, boolean prservFontStyle) {
        super();
        setErrorMessage("Ausrichtung konnte nicht übernommen werden.");

        setId("text_align_center");
        setTitle("Zentriert");
        setDescription("Text zentriert ausrichten");
        setHelpText("Hier können Sie den Text zentriert ausrichten.");

        // As with the left command, false is passed as the style flag.
        setAction(new AlignmentToggleAction(editorPrm, false, 1, this));
    }
}
