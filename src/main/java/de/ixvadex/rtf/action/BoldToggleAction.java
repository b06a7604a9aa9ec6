package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.ui.action.core.Action;
import de.ixvadex.framework.ui.component.widget.base.Component;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.util.HashMap;

/**
 * Toggle Zeichenstil
 * 
 */
public class BoldToggleAction extends StyleToggleAction implements BooleanSource {

    private boolean enabled;

    /**
     * prservFontStyle is stored as enabled and passed on as the preserve flag of the apply action.
     */
    public BoldToggleAction(StyledTextEditor editorPrm, boolean prservFontStyle, Component component) {
        super(editorPrm, component);
        this.enabled = prservFontStyle;
    }

    @Override
    public Action createAction(HashMap params, ManagedContext managedContext) {
        // Inverts the current bold state at the cursor, so repeated clicks alternate. A null state
        // would throw on unboxing.
        return new BoldApplyAction(managedContext, !isCurrentPage(), enabled);
    }

    @Override
    public final Boolean isCurrentPage() {
        // Only the selection start is examined, so a mixed selection is judged by its first
        // character.
        int cursorPosition = ((StyledTextEditor) document).getSelectionStart();
        return ((StyledTextEditor) document).isBold(cursorPosition);
    }
}
