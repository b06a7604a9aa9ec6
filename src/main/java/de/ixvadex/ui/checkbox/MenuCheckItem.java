/*
 * Adapts an SWT menu item to the Binding interface, so its checked state is read and written as a
 * Boolean.
 */
package de.ixvadex.ui.checkbox;

import de.ixvadex.framework.mvc.bindings.Binding;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.widget.MenuItemWrapper;

import org.eclipse.swt.widgets.MenuItem;

public final class MenuCheckItem extends MenuItemWrapper implements Binding {
    public MenuCheckItem(MenuItem menuItem, ModelComponent context) {
        super(menuItem, context);
    }

    public final Object getValue() {
        return Boolean.valueOf(this.menuItem.getSelection());
    }

    /**
     * Writes to a disposed menu item are skipped; otherwise the value must be a non-null Boolean.
     */
    public final void setValue(Object value) {
        Boolean selected = (Boolean)value;
        if(!this.menuItem.isDisposed()) {
            this.menuItem.setSelection(selected.booleanValue());
        }

        return;
    }
}
