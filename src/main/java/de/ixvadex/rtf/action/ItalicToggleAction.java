/*
 * Italic toggle: its state is the italic flag at the selection start, and resolve builds a
 * BooleanStyleAction with the opposite value.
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
public class ItalicToggleAction extends StyleToggleAction implements BooleanSource {

    private boolean enabled;

    public ItalicToggleAction(StyledTextEditor editorPrm, boolean prservFontStyle, ModelComponent component) {
        super(editorPrm, component);
        this.enabled = prservFontStyle;
    }

    @Override
    public Action resolve(HashMap params, ManagedContext managedContext) {
        // Inverts the state: italic text at the cursor yields an action that clears italic, and
        // upright text one that sets it. enabled is passed as the style flag.
        return new BooleanStyleAction(managedContext, !isCurrentPage(), enabled);
    }

    @Override
    public final Boolean isCurrentPage() {
        int cursorPosition = ((StyledTextEditor) engine).getSelectionStart();
        return ((StyledTextEditor) engine).isItalic(cursorPosition);
    }
}
