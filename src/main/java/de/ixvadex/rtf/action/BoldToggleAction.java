/*
 * Bold toggle: its state is the bold flag at the selection start, and resolve builds an action
 * that sets the opposite value.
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
public class BoldToggleAction extends StyleToggleAction implements BooleanSource {

    private boolean enabled;

    public BoldToggleAction(StyledTextEditor editorPrm, boolean prservFontStyle, ModelComponent component) {
        super(editorPrm, component);
        this.enabled = prservFontStyle;
    }

    @Override
    public Action resolve(HashMap params, ManagedContext managedContext) {
        // Inverts the state read at the cursor: bold text at the selection start gives an action
        // that removes bold, and other text one that sets it. enabled is handed through as the
        // style flag.
        return new SetBoldAction(managedContext, !isCurrentPage(), enabled);
    }

    @Override
    public final Boolean isCurrentPage() {
        int cursorPosition = ((StyledTextEditor) engine).getSelectionStart();
        return ((StyledTextEditor) engine).isBold(cursorPosition);
    }
}
