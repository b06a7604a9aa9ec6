package de.ixvadex.rtf.action;

import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Schneidet ausgewählten Text in die Zwischenablage und entfernt ihn aus dem
 * Dokument.
 * 
 */
public final class CutAction extends DefaultComponent {

    /**
     * Only the editor is passed; the component supplies its own title and description.
     */
    public CutAction(RtfEditor editorPrm) {
        super();

        setId("cut");
        setTitle("Ausschneiden");
        setDescription("Gewählten Text Ausschneiden");

        // The apply action receives this component so it can refer to its widget.
        setAction(new CutApplyAction(editorPrm, this));
    }
}
