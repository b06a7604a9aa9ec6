/*
 * Selection action that fills an item group from a list source and then runs the base update.
 * While the source reports hasItems, the group is refilled on every update. Otherwise it is filled
 * only until the first update that finds the source enabled. After each refill from a source that
 * has items, the group's value is reset to the source's current page.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.selection.SelectionAction;
import de.ixvadex.selection.SelectionItem;

public final class LoadingItem extends SelectionAction
{
    // Set once the group's children were filled from the source.
    private boolean loaded = false;

    public LoadingItem(ItemGroup group, ListSource source)
    {
        super(group, source);
    }

    public final void update()
    {
        // Case trace: hasItems true refills on every call. With hasItems false, the first call
        // refills while loaded is false, and later calls skip it.
        if (((ListSource)super.getDefinition()).hasItems() || !loaded)
        {
            // A disabled source leaves the children alone and loaded false, so a later update that
            // finds it enabled still performs the first fill.
            if (((ListSource)super.getDefinition()).isEnabled())
            {
                ((ItemGroup)super.getItem()).setChildren(((ListSource)super.getDefinition()).getItems());
                // Refilling a reloadable source drops the selection: its current value is shown
                // again.
                if (((ListSource)super.getDefinition()).hasItems())
                    getItem().setValue(getDefinition().isCurrentPage());
                loaded = true;
            }
        }

        // Runs on every call, whether or not a fill happened.
        super.update();
    }

    public final ControlPresenter getResult()
    {
        // getResult, getItem and getDefinition narrow by cast, so a held item that is not an
        // ItemGroup or a definition that is not a ListSource throws ClassCastException.
        return (ItemGroup)super.getItem();
    }

    public final SelectionItem getItem()
    {
        return (ItemGroup)super.getItem();
    }

    public final TypedContext getDefinition()
    {
        return (ListSource)super.getDefinition();
    }
}
