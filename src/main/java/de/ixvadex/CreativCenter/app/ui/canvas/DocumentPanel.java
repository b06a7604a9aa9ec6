/*
 * A progress dialog that opens as soon as it is constructed and calls open again on every
 * task-change notification. Both constructors apply the same shell style; the public one fills in
 * the icon, font and display from shared application settings.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.basic.ui.ProgressDialog;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.progress.Task;
import de.ixvadex.progress.TaskListener;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public final class DocumentPanel extends ProgressDialog implements TaskListener
{
    /**
     * Read once, when the class is loaded, from the shared application components; it supplies the
     * shell icon path.
     */
    private static PathSettings defaults = AppComponents.getInstance().getCoreComponent();


    public DocumentPanel(String mainTitle, String subtitle, Composite parent)
    {
        // Passes null as the parent, together with the configured shell icon, the small bold font
        // and the shared display, so the mainTitle and subtitle are the only caller values that
        // reach ProgressDialog.
        this(mainTitle, subtitle, null, defaults.getIconShellFile(), Fonts.smallBoldFont, DisplayManager.getDisplay());
        int shell_style = 65792;
        super.setStyle(shell_style);
    }


    private DocumentPanel(
        String title,
        String subtitle,
        Composite parent,
        String icon,
        Font font,
        Display display)
    {
        super(title, subtitle, parent, icon, font, display);
        int shell_style = 65792;
        super.setStyle(shell_style);

        open();
    }


    /**
     * Each task change reopens the dialog.
     */
    public final void onTaskChanged(Task Task)
    {
        open();
    }
}
