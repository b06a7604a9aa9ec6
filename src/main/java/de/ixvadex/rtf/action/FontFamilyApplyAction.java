/*
 * Toggle that reapplies the current font family: resolve reads the family at the editor's cursor
 * and wraps it in a set action.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.util.HashMap;

/**
 * Toggle Zeichenstil
 * 
 */
public final class FontFamilyApplyAction extends StyleToggleAction {

    public FontFamilyApplyAction(StyledTextEditor editorPrm, ModelComponent component) {
        super(editorPrm, component);
    }

    @Override
    public Action resolve(HashMap params, ManagedContext managedContext) {
        // The params map is not read. The family comes from the editor, so whatever getFontFamily
        // returns is passed on, null included.
        String fontName = ((StyledTextEditor) engine).getFontFamily(); 
        return new FontFamilySetAction(managedContext, fontName);
    }
}
