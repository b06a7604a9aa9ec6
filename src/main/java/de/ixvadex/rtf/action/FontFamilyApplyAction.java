package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.ui.action.core.Action;
import de.ixvadex.framework.ui.component.widget.base.Component;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.util.HashMap;

/**
 * Toggle Zeichenstil
 * 
 */
public final class FontFamilyApplyAction extends StyleToggleAction {

    /**
     * The editor is kept by the superclass for createAction.
     */
    public FontFamilyApplyAction(StyledTextEditor editorPrm, Component component) {
        super(editorPrm, component);
    }

    @Override
    public Action createAction(HashMap params, ManagedContext managedContext) {
        // Uses the family at the editor's current position; params is ignored.
        String fontName = ((StyledTextEditor)document).getFontFamily(); 
        return new FontFamilyStyleAction(managedContext, fontName);
    }
}
