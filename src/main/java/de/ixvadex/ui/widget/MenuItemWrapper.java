/*
 * Presenter over one SWT MenuItem. It sets the item's text and enabled state, hands out the item
 * itself as its snapshot, adds selection listeners that save a ControlStateView's state, and
 * disposes the item.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.ui.control.AbstractControl;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.ui.listener.ItemSelectionListener;

import org.eclipse.swt.widgets.MenuItem;

public class MenuItemWrapper extends AbstractControl implements TaskItem
{
    protected MenuItem menuItem;

    public MenuItemWrapper(MenuItem widget, ModelComponent component)
    {
        super(component);
        this.menuItem = widget;
    }

    public final void setTitle(String text)
    {
        menuItem.setText(text);
    }

    public void setEnabled(boolean enabled)
    {
        // Enabling is skipped once the item is disposed, as addListener is.
        if (!menuItem.isDisposed())
        {
            menuItem.setEnabled(enabled);
        }
    }

    /**
     * Menu items are not shown or hidden here; the call has no effect.
     */
    public void setVisible(boolean visible)
    {
    }

    public final Object snapshot()
    {
        return menuItem;
    }

    public final void addListener(ControlStateView node)
    {
        if (!menuItem.isDisposed())
        {
            menuItem.addSelectionListener(new ItemSelectionListener(node));
        }
    }
    
    public void dispose()
    {
        menuItem.dispose();
    }
}
