/*
 * Presenter for a push button. Its title and listener calls are dropped once the button is
 * disposed, and addListener makes each selection of the button call saveState on the given node.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.ui.ControlWrapper;
import de.ixvadex.ui.listener.ItemSelectionListener;

import org.eclipse.swt.widgets.Button;

public final class ButtonWidget extends ControlWrapper implements
        TaskItem
{
    private Button button;

    public ButtonWidget(Button button, ModelComponent component)
    {
        super(button, component);
        this.button = button;
    }

    public final void setTitle(String label)
    {
        if (button.isDisposed())
        {
            return;
        }
        button.setText(label);
    }

    public final void addListener(ControlStateView node)
    {
        if (button.isDisposed())
        {
            return;
        }
        // Each call adds another listener, so adding the same node twice saves twice per click.
        button.addSelectionListener(new ItemSelectionListener(node));
    }
}
