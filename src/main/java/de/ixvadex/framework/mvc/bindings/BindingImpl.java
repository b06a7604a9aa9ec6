package de.ixvadex.framework.mvc.bindings;

import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.selection.SelectionAction;

/**
 * A selection action for a {@link Binding}.
 */
public final class BindingImpl
        extends SelectionAction
{
    /**
     * Passes the item and its changeable flag unchanged to SelectionAction.
     */
    public BindingImpl(final Binding item, final BooleanSource changeable)
    {
        super(item, changeable);
    }

    /**
     * A check entry follows its model on every update, not only at start (as CommandImpl does), so
     * the text editor's Fett or alignment buttons show the state at the caret.
     */
    @Override
    public void update()
    {
        super.update();
        this.getItem().setValue(this.getDefinition().isCurrentPage());
    }
}
