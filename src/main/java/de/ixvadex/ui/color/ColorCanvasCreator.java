/*
 * Builds a ColorSwatch for ColorChooserFactory under a given parent composite. It uses an image
 * loaded from the navigator's font definition and the name of the context store.
 */
package de.ixvadex.ui.color;

import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.colorpicker.ColorSwatch;
import de.ixvadex.event.dispatch.WidgetCreator;
import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.widgets.Composite;

final class ColorCanvasCreator implements WidgetCreator {
    private ColorChooserFactory owner;

    ColorCanvasCreator(ColorChooserFactory owner) {
        super();
        this.owner = owner;
    }

    /**
     * The owner's context is fetched on every call, so each swatch reflects the context as it
     * stands when the swatch is built.
     */
    public final Object transform(Object input) {
        Composite parent = (Composite) input;
        ColorCanvasCreator self = this;
        ModelComponent context = self.owner.getContext();
        return new ColorSwatch(parent, ImageCache.loadImage(context.getNavigator()
                .getFontDef()), context.getStore().getName(), true);
    }

}
