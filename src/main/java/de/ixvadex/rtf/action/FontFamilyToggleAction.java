/*
 * Toggle for the font family: resolve reapplies the family found at the cursor through a
 * FontNameAction, and isCurrentPage tells whether any family is found.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.util.HashMap;

/**
 * Toggle Zeichenstil
 * 
 */
public final class FontFamilyToggleAction extends StyleToggleAction implements TypedContext {

    private boolean enabled;

    public FontFamilyToggleAction(StyledTextEditor editorPrm, boolean presrvFontStyle, ModelComponent component) {
        super(editorPrm, component);
        this.enabled = presrvFontStyle;
    }

    @Override
    public Action resolve(HashMap params, ManagedContext context) {
        // params is not used; the family comes from the editor, and enabled is passed on as the
        // flag.
        String family = ((StyledTextEditor) engine).getFontFamily();
        return new FontNameAction(context, family, enabled);
    }

    @Override
    public Object isCurrentPage() {
        // Returns a boxed boolean rather than a family: true whenever getFontFamily is non-null.
        String currentFont = ((StyledTextEditor) engine).getFontFamily();
        if (currentFont == null) {
            return false;
        }
        return true;
    }
}
