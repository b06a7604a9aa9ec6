/*
 * State view that lists a list source's items in a viewer and saves the viewer's current value as
 * its state. update runs the base enable and visible sync first, then replaces the viewer's
 * children and sets its value to the source's current page.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.ui.binding.ViewerBinding;

import java.util.HashMap;

public final class SelectionControl extends ControlStateView
{
    public SelectionControl(ViewerBinding viewer, ListSource pages)
    {
        super(viewer, pages);
    }

    protected final HashMap createState()
    {
        HashMap state;
        ((HashMap)(state = new HashMap())).put("sel", ((ViewerBinding)super.getResult()).getValue());
        return (HashMap)state;
    }

    public final void update()
    {
        // The base sync runs first, so the enabled and visible flags are applied before the
        // children and value are replaced.
        super.update();
        ((ViewerBinding)super.getResult()).setChildren(((ListSource)super.getDefinition()).getItems());
        ((ViewerBinding)super.getResult()).setValue(((ListSource)super.getDefinition()).isCurrentPage());
    }

    public final ControlPresenter getResult()
    {
        // Narrowed by cast, so a presenter that is not a ViewerBinding throws ClassCastException
        // here.
        return (ViewerBinding)super.getResult();
    }

    public final ManagedContext getDefinition()
    {
        return (ListSource)super.getDefinition();
    }
}
