/*
 * Builds a ButtonBase inside the given Composite for a CompositeItem. The image comes from the
 * navigator's getFontDef path, the label is taken as ButtonFactory takes it, the tooltip comes
 * from the store's alias, and the host's limit is passed through. A disabled image is added from
 * the navigator's style name only when that path names an existing file.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.event.dispatch.WidgetCreator;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.io.File;

import org.eclipse.swt.widgets.Composite;

final class CompositeFactory implements WidgetCreator
{
    private CompositeItem host;

    CompositeFactory(CompositeItem host)
    {
        this.host = host;
    }

    public final Object transform(Object object)
    {
        Composite composite = (Composite) object;
        ModelComponent component = host.getComponent();
        // The label as menu items take it (MenuItemFactory.labelOf).
        String label = MenuItemFactory.labelOf(component);
        ButtonBase button = new ButtonBase(composite,
                                           ImageCache
                                                   .loadImage(component
                                                           .getNavigator()
                                                           .getFontDef()),
                                           label,
                                           host.limit);
        button.setToolTipText(component.getStore().getAlias());
        String filePath = component.getNavigator().getStyleName();
        if (filePath != null)
        {
            File file = new File(filePath);
            // A relative path is checked against the process working directory; a missing file
            // leaves the button without a disabled image.
            if (file.exists())
            {
                button.setDisabledImage(ImageCache.loadImage(filePath));
            }
        }
        return button;
    }
}
