/*
 * Colour selection for the editor. resolve turns the entry chosen under the "sel" parameter into
 * an apply action, and isCurrentPage reports the colour at the cursor as a keyed item. It offers
 * no list of its own, because hasItems is false and getItems returns null.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.KeyedItem;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;

/**
 * Auswahl der Schriftfarbe.
 * 
 */
public class FontColorToggleAction extends StyleToggleAction implements ListSource {


    private boolean enabled;

    public FontColorToggleAction(StyledTextEditor editorPrm, boolean preserveStyle, ModelComponent component) {
        super(editorPrm, component);
        this.enabled = preserveStyle;
    }

    @Override
    public Action resolve(HashMap params, ManagedContext managedContext) {
        // The selection arrives under the key "sel" as a KeyedValue whose value must be a Color. A
        // missing entry or a null colour yields null, so no action is built.
        KeyedValue selectedColor = (KeyedValue) params.get("sel");
        if (selectedColor == null) {
            return null;
        }
        Color color = (Color) selectedColor.getValue();
        if (color == null) {
            return null;
        }
        return new FontColorApplyAction(managedContext, color, enabled);
    }

    @Override
    public final boolean hasItems() {
        return false;
    }

    @Override
    public final List getItems() {
        return null;
    }

    @Override
    public final Object isCurrentPage() {
        // While isEnabled2 is false, no colour is reported, and null tells the caller there is no
        // current value.
        if (!this.isEnabled2()) {
            return null;
        }
        Color color = ((StyledTextEditor) this.engine).getColor(((StyledTextEditor) this.engine)
                .getSelectionStart());
        // Without a document (no text placeholder) there is no colour at the cursor.
        if (color == null) {
            return null;
        }
        // The item's key is the Color's toString text, and its value is the Color itself.
        return new KeyedItem(color.toString(), color);
    }
}
