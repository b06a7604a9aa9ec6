/*
 * Builds the SWT push button for a ButtonItem inside the given Composite, reading its text and
 * image from the item's model component. A null label leaves the text and label font unset, and a
 * null image path leaves the button without an image.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.event.dispatch.WidgetCreator;
import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

final class ButtonFactory implements WidgetCreator
{
    private ButtonItem owner;
    
    ButtonFactory(ButtonItem item)
    {
        this.owner = item;
    }
    
    public final Object transform(Object arg)
    {
        Composite composite = (Composite) arg;
        Button button = new Button(composite, SWT.PUSH);
        ModelComponent component = owner.getComponent();
        // The label as menu items take it (MenuItemFactory.labelOf).
        String label = MenuItemFactory.labelOf(component);
        if (label != null)
        {
            button.setFont(Fonts.labelFont);
            button.setText(label);
        }
        // The icon path comes from the navigator's getFontDef and is loaded through ImageCache.
        String imagePath = component.getNavigator().getFontDef();
        if (imagePath != null)
        {
            button.setImage(ImageCache.loadImage(imagePath));
        }
        return button;
    }
    
}
