/*
 * Supplies the editor's font names as a sorted selection list and turns a chosen name into a font
 * attribute action. getItems reads the names from the editor, isCurrentPage marks the family at
 * the cursor, and resolve applies the entry chosen under the "sel" parameter with the enabled
 * flag.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.KeyedItem;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.rtf.swing.text.rtf.StyledTextEditor;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Auswahlliste der Schriftarten.
 * 
 */
public final class FontFamilyListAction extends StyleToggleAction implements ListSource {

    private boolean enabled;

    public FontFamilyListAction(StyledTextEditor editorPrm, boolean tooglePageState, ModelComponent component) {
        super(editorPrm, component);
        this.enabled = tooglePageState;
    }

    @Override
    public Action resolve(HashMap params, ManagedContext actionRegistry) {
        // The chosen entry's value is cast to the family name String. getItems stores each name as
        // both key and value, so the value is the name itself.
        KeyedValue selFontName = (KeyedValue) params.get("sel");
        String fontName = (String) selFontName.getValue();
        System.out.println("return new Actionsetrtfstyle");
        return new NamedFontAttributeAction(actionRegistry, fontName, enabled);
    }

    @Override
    public boolean hasItems() {
        return true;
    }

    @Override
    public List getItems() {
        /*
         * Alle Schriftnamen sortiert liefern.
         */

        Enumeration fontNames = ((RtfEditor) this.engine).getFontNames();
        // The names are first copied into a plain list because an Enumeration cannot be sorted.
        List namesList = new ArrayList();

        String fontName;
        while (fontNames.hasMoreElements()) {
            fontName = (String) fontNames.nextElement();
            namesList.add(fontName);
        }

        // Sorting uses the default locale's Collator, so names that differ only in case or accents
        // sort next to each other rather than in raw character order.
        Collections.sort(namesList, Collator.getInstance());

        // Each sorted name becomes a KeyedItem with the name as key and value, keeping the sorted
        // order.
        List names = new ArrayList();
        for (Iterator iter = namesList.iterator(); iter.hasNext();) {
            fontName = (String) iter.next();
            names.add(new KeyedItem(fontName, fontName));
        }
        return names;
    }

    @Override
    public Object isCurrentPage() {
        // With no family at the cursor, null is returned, so nothing is marked. Otherwise the item
        // equals the list entry built for the same name.
        String currentFont = ((RtfEditor) engine).getFontFamily();
        if (currentFont == null) {
            return null;
        }
        return new KeyedItem(currentFont, currentFont);
    }
}
