/*
 * Selection action that, on each update, sets a spinner binding's maximum, minimum and increment
 * from a crop settings factory, then runs the base update.
 */
package de.ixvadex.ui.control.item;

import de.ixvadex.CreativCenter.app.editor.crop.settings.SelectionIntFactory;
import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.selection.SelectionAction;
import de.ixvadex.selection.SelectionItem;
import de.ixvadex.ui.binding.SpinnerBinding;

public final class PropertyItem extends SelectionAction
{
    public PropertyItem(SpinnerBinding spinner, SelectionIntFactory factory)
    {
        super(spinner, factory);
    }

    public final void update()
    {
        SpinnerBinding spinner;
        SelectionIntFactory factory;
        (spinner = (SpinnerBinding)super.getItem()).setMaximum((factory = (SelectionIntFactory)super.getDefinition()).getCropX());
        spinner.setMinimum(factory.getCropY());
        spinner.setIncrement(factory.getCount());
        // Runs after the bounds are set, so the base update works on the new limits.
        super.update();
    }

    public final ControlPresenter getResult()
    {
        // getResult and getItem return the same spinner, cast so that an item of another type
        // fails with ClassCastException.
        return (SpinnerBinding)super.getItem();
    }

    public final SelectionItem getItem()
    {
        return (SpinnerBinding)super.getItem();
    }

    public final TypedContext getDefinition()
    {
        return (SelectionIntFactory)super.getDefinition();
    }
}
