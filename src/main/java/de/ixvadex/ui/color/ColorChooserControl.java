/*
 * Wraps a ColorSwatch as an item holder whose value is a KeyedItem. The item's key is the colour's
 * RGB text and its value is the AWT equivalent of the SWT colour. setValue reverses this,
 * converting an AWT colour held in a KeyedValue back to SWT on the swatch's display. addListener
 * forwards swatch selections to a control state view.
 */
package de.ixvadex.ui.color;

import de.ixvadex.basic.ui.ColorConverter;
import de.ixvadex.basic.colorpicker.ColorSwatch;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.ui.control.item.ItemHolder;
import de.ixvadex.ui.control.item.KeyedItem;
import de.ixvadex.ui.control.item.KeyedValue;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.ControlWrapper;
import de.ixvadex.ui.listener.ItemSelectionListener;

import java.util.List;

import org.eclipse.swt.graphics.Color;

public final class ColorChooserControl extends ControlWrapper implements ItemHolder {
    private final ColorSwatch canvas;

    public ColorChooserControl(ColorSwatch canvas, ModelComponent parent) {
        super(canvas, parent);
        this.canvas = canvas;
    }

    public final void setChildren(List children) {
    }

    /**
     * A disposed swatch gets no listener; otherwise swatch selection events reach stateView
     * through an ItemSelectionListener.
     */
    public final void addListener(ControlStateView stateView) {
        if(this.canvas.isDisposed()) {
            return;
        }

        this.canvas.addSelectionListener(new ItemSelectionListener(stateView));
    }

    /**
     * The key joins the red, green and blue components with comma and space, so pure red gives
     * "255, 0, 0"; the value is the same colour converted with ColorConverter.toAwtColor.
     */
    public final Object getValue() {
        ColorChooserControl self = this;
        Color color = self.canvas.getColor();
        return new KeyedItem(color.getRed() + ", " + color.getGreen() + ", " + color.getBlue(),
                ColorConverter.toAwtColor(color));
    }

    /**
     * A null value or a disposed swatch leaves the colour unchanged. The key is ignored and only
     * the AWT colour held as the value is used. The disposal check comes before toSwtColor because
     * the conversion needs the swatch's display.
     */
    public final void setValue(Object value) {
        KeyedValue keyedValue = (KeyedValue)value;
        ColorChooserControl self = this;
        if(keyedValue == null) {
            return;
        }

        java.awt.Color awtColor = (java.awt.Color)keyedValue.getValue();
        if(self.canvas.isDisposed()) {
            return;
        }

        Color swtColor = ColorConverter.toSwtColor(awtColor, self.canvas.getDisplay());
        self.canvas.setColor(swtColor);
    }

}
