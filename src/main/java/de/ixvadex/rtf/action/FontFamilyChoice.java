/*
 * Supplies font families as a choice list. getItems turns each name from FontCatalog into a
 * KeyedItem with the name as both key and value. isCurrentPage builds the item for the family at
 * the editor's selection start, and resolve turns the selected name into a FontNameAction. The
 * undoable flag from the constructor goes to every action that resolve creates.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.KeyedItem;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.rtf.FontCatalog;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FontFamilyChoice extends EditorContext
        implements ListSource
{

    public Action resolve(HashMap hashmap, ManagedContext context)
    {
        // Expects a KeyedValue under "sel" whose value is a String; a missing entry causes a
        // NullPointerException and a value of another type a ClassCastException.
        String s = (String) ((KeyedValue)hashmap.get("sel")).getValue();
        return new FontNameAction(context, s, undoable);
    }

    public final boolean hasItems()
    {
        // Returns false regardless of how many entries getItems would produce.
        return false;
    }

    public final List getItems()
    {
        String families[] = FontCatalog.getFontFamilies();
        List<KeyedItem> items = new ArrayList<KeyedItem>();
        String names[] = families;
        int i = families.length;
        // Keeps the catalog's order; an empty array from FontCatalog gives an empty list.
        for(int j = 0; j < i; j++)
        {
            String family = names[j];
            items.add(new KeyedItem(family, family));
        }

        return items;
    }

    public final Object isCurrentPage()
    {
        // Reads the family at the start of the current selection, so the reported item follows
        // where the selection begins.
        String str = ((RtfTextEditor)engine).getFontFamilyAt(((RtfTextEditor)engine).getSelectionStart());
        return new KeyedItem(str, str);

    }

    /**
     * Set once in the constructor and passed to each FontNameAction as its undoable flag.
     */
    private boolean undoable;

    public FontFamilyChoice(RtfTextEditor textpane, boolean flag, ModelComponent component)
    {
        super(textpane, component);
        undoable = flag;
    }
}
