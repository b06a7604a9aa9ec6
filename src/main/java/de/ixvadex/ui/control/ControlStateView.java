package de.ixvadex.ui.control;

import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

/**
 * Control view that can capture its state and pass it to its definition.
 */
public class ControlStateView extends ControlView implements ControlContainer
{
    public ControlStateView(ControlPanel panel, ManagedContext definition)
    {
        super(panel, definition);
        // Each selection of the widget saves the state into the definition (ItemSelectionListener).
        panel.addListener(this);
    }

    public final void saveState()
    {
        this.getDefinition().fire(this.createState());
    }

    /**
     * Empty by default; subclasses put in the entries they want saved.
     */
    protected HashMap createState()
    {
        return new HashMap();
    }
}
