/*
 * Control group whose state comes from a managed context. update refreshes the presenter, then
 * copies the context's enabled and visible flags onto it. toString labels the view with the title
 * of its model store.
 */
package de.ixvadex.ui.control;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.context.fire.ManagedContext;

public class ControlView extends ControlGroup
{
    private ManagedContext definition;

    public ControlView(ControlPresenter control, ManagedContext definition)
    {
        super(control);
        this.definition = definition;
    }

    public ManagedContext getDefinition()
    {
        return this.definition;
    }

    // Syncs the control's enabled and visible state with its definition.
    public void update()
    {
        this.getResult().refresh();
        this.getResult().setEnabled(this.getDefinition().isEnabled());
        this.getResult().setVisible(this.getDefinition().isVisible());
    }

    public final String toString()
    {
        String text = this.getClass().getSimpleName() + "#" + DebugLog.hashString(this);
        String label;
        // Example: a SelectionControl whose store title is "Crop" prints as
        // SelectionControl#<hash>[Crop]; with a null title the bracketed part is left off.
        return (label = this.getResult().getRoot().getStore().getTitle()) == null ? text : text + '[' + label + ']';
    }
}
