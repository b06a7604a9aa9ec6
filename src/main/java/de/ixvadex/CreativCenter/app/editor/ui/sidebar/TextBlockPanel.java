/*
 * Model for the sidebar button labelled Textbausteine. The constructor fills in the id, icon
 * directory, label, tooltip and description, then creates a SidebarController over the given
 * splitter and panel, with this component as its parent, and installs it as handler. Triggering
 * the button therefore goes through SidebarController.resolve, which toggles the splitter's
 * maximized control.
 */
package de.ixvadex.CreativCenter.app.editor.ui.sidebar;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.settings.PathSettings;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

/**
 * show sidebar menu
 */
public final class TextBlockPanel extends BaseComponent
{
    private static PathSettings settings =
            AppComponents.getInstance().getCoreComponent();

    public TextBlockPanel(
            EngineComponent source,
            SashForm splitter,
            Composite panel)
    {
        setIconDir(settings.getTextEditorIconsDir());
        setId("sidebar");
        setLabel("Textbausteine");
        setToolTip("Textbausteine einblenden");
        setDescription("Hier k\u00f6nnen Sie eine Ansicht der vordefinierten Textbausteine einblenden. " +
                "Diese lassen sich per Doppelkick einf\u00fcgen");

        SidebarController sidebarController = new SidebarController(source, splitter, panel, this);
        
        setHandler(sidebarController);
    }
}
