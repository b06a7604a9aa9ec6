/*
 * Underline toggle: its state is the underline flag at the selection start, and resolve builds an
 * apply action for the opposite value.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.util.HashMap;

/**
 * Toggle Zeichenstil
 * 
 */
public class UnderlineToggleAction extends StyleToggleAction implements BooleanSource {

    private boolean enabled;

    public UnderlineToggleAction(StyledTextEditor editorPrm, boolean prservFontState, ModelComponent component) {
        super(editorPrm, component);
        this.enabled = prservFontState;
    }

    @Override
    public Action resolve(HashMap params, ManagedContext managedContext) {
        // For example, underlined text at the cursor makes isCurrentPage true, so the new action
        // removes the underline; enabled is passed as the preserve-style flag.
        return new UnderlineApplyAction(managedContext, !isCurrentPage(), enabled);
    }

    @Override
    public final Boolean isCurrentPage() {
        int cursorPosition = ((StyledTextEditor) engine).getSelectionStart();
        return ((StyledTextEditor) engine).isUnderline(cursorPosition);
    }

}
