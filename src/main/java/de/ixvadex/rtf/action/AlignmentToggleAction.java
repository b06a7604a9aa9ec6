/*
 * Couples one fixed paragraph alignment code with the editor. isCurrentPage reads the alignment at
 * the cursor, and each resolve builds a fresh apply action for the stored code.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Toggle Ausrichtung
 * 
 */
public class AlignmentToggleAction extends StyleToggleAction implements BooleanSource {


    /**
     * Alignment code that is compared with getAlignment and handed to the apply action, for
     * example 0 from the left command and 1 from the centre command.
     */
    protected int alignment;
    private boolean preserveStyle;

    /**
     * Whatever the current state is, the same alignment is applied, together with the
     * preserve-style flag.
     */
    public Action resolve(HashMap params, ManagedContext managedContext) {
        return new AlignmentApplyAction(managedContext, preserveStyle, this.alignment);
    }

    public AlignmentToggleAction(RtfEditor editorPrm, boolean prservFontStyle, int alignmentPrm, ModelComponent component) {
        super(editorPrm, component);
        this.preserveStyle = prservFontStyle;
        this.alignment = alignmentPrm;
    }


    /**
     * TRUE only when the paragraph at the selection start has this code. For example, a centred
     * paragraph gives 1, so the left toggle with 0 reports FALSE. Without a document getAlignment
     * is null, and FALSE is returned.
     */
    public final Boolean isCurrentPage() {
        int cursorPosition = ((RtfEditor) engine).getSelectionStart();
        Integer currentAlignment = ((RtfEditor) engine).getAlignment(cursorPosition);
        if (currentAlignment == null) {
            return Boolean.FALSE;
        }
        return this.alignment == (currentAlignment).intValue() ? Boolean.TRUE : Boolean.FALSE;
    }

}
