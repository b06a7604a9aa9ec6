/*
 * Describes the left-alignment command for the user interface and attaches an alignment toggle
 * that compares with and applies alignment code 0.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.BaseComponent;

/**
 * Setzt Ausrichtung auf Links.
 * 
 */
public final class AlignLeftAction extends BaseComponent {
    
    public AlignLeftAction(RtfEditor editorPrm, boolean prservFontStyle) {
        super();
        setErrorMessage("Ausrichtung konnte nicht übernommen werden.");

        setId("text_align_left");
        setTitle("Linksbündig");
        setDescription("Text linksbündig ausrichten");
        setHelpText("Hier können Sie den Text links ausrichten.");

        // Code 0 is the alignment this toggle checks and sets; false is passed as the style flag,
        // not the constructor's prservFontStyle.
        setAction(new AlignmentToggleAction(editorPrm, false, 0, this));
    }
}
