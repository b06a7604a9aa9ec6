/*
 * Supplies font sizes as a choice list. getItems turns each size from FontCatalog into a KeyedItem
 * whose key is the decimal text and whose value is the boxed Integer. isCurrentPage builds the
 * same kind of item for the size at the selection start. resolve turns the selected Integer into a
 * ColorIndexAction that carries the constructor's undoable flag.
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

public class FontSizeChoice extends EditorContext
        implements ListSource
{
    public Action resolve(HashMap hashmap, ManagedContext context)
    {
        // The value under "sel" must be an Integer: a missing entry or a null value causes a
        // NullPointerException, and a value of another type a ClassCastException.
        Integer integer = (Integer)((KeyedValue)hashmap.get("sel")).getValue();
        return new ColorIndexAction(context, integer.intValue(), undoable);
    }

    public final boolean hasItems()
    {
        // Returns false regardless of how many sizes getItems lists.
        return false;
    }

    public final List getItems()
    {
        int sizes[] = FontCatalog.getFontSizes();
        List items = new ArrayList();
        int values[] = sizes;
        int i = sizes.length;
        for(int j = 0; j < i; j++)
        {
            // Autoboxing turns each int into an Integer, so a size of 12 becomes an item with key
            // "12" and value 12.
            Integer size = values[j];
            items.add(new KeyedItem(String.valueOf(size), size));
        }
        return items;
    }

    public final Object isCurrentPage()
    {
        int size = ((RtfTextEditor)engine).getFontSizeAt(((RtfTextEditor)engine).getSelectionStart());
        // Built in the same key/value form as the entries from getItems, for example key "12" with
        // value 12.
        return new KeyedItem(String.valueOf(size), size);

    }

    private boolean undoable;

    public FontSizeChoice(RtfTextEditor textpane, boolean flag, ModelComponent component)
    {
        super(textpane, component);
        // Stored for resolve, which hands it to each ColorIndexAction it creates.
        undoable = flag;
    }
}
