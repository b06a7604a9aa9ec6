/*
 * Adapts a button widget to the Binding interface, so its selected state is read and written as a
 * Boolean value.
 */
package de.ixvadex.ui.checkbox;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.framework.mvc.bindings.Binding;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.widget.CompositeWidget;

public final class CheckBoxControl extends CompositeWidget implements Binding {
    public CheckBoxControl(ButtonBase button, ModelComponent context) {
        super(button, context);
    }

    public final Object getValue() {
        return Boolean.valueOf(widget.isSelected());
    }

    /**
     * The value must be a non-null Boolean unless the widget is already disposed; a write after
     * disposal is silently skipped.
     */
    public final void setValue(Object value) {
        Boolean selected = (Boolean)value;
        if(!this.widget.isDisposed()) {
            this.widget.setSelected(selected.booleanValue());
        }

        return;
    }
}
