/*
 * Presenter for a ButtonBase. setTitle and addListener do nothing once it is disposed, and
 * addListener saves the node's state on each mouse release over the widget, not on selection.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.ui.ControlWrapper;
import de.ixvadex.ui.listener.MouseClickListener;

public class CompositeWidget extends ControlWrapper implements TaskItem
{
    /**
     * Protected so subclasses can reach the ButtonBase the wrapper was built with.
     */
    protected final ButtonBase widget;

    public CompositeWidget(ButtonBase widget, ModelComponent component)
    {
        super(widget, component);
        this.widget = widget;
    }

    public final void setTitle(String text)
    {
        if (widget.isDisposed())
        {
            return;
        }
        widget.setText(text);
    }

    public final void addListener(ControlStateView node)
    {
        if (widget.isDisposed())
        {
            return;
        }
        widget.addMouseListener(new MouseClickListener(node));
    }
}
