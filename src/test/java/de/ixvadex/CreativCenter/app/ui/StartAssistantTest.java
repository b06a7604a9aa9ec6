package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.ui.controller.UpdateMenu;
import de.ixvadex.CreativCenter.app.wizard.StartDialog;
import de.ixvadex.basic.colorpicker.ButtonImageLabel;

/**
 * Start assistant: an entry that gives only its id ("update") shows the picture of that
 * name, the spot its clicks land on, and a click on it opens its page.
 */
public class StartAssistantTest {

    @Test
    public void updateEntryShowsItsPictureAndAClickOpensTheUpdate() throws Exception {
        Ui.main();
        AppController.getInstance().showAssistant(StartDialog.class);
        Shell start = Ui.shell("Programmstart");
        ButtonImageLabel update = null;
        for (ButtonImageLabel picture : Ui.all(start, ButtonImageLabel.class)) {
            // The update entry is recognised by its owner holding an UpdateMenu under the key
            // "so".
            if (picture.getOwner().getData("so") instanceof UpdateMenu) {
                update = picture;
            }
        }
        assertNotNull("Update entry", update);
        assertNotNull("Update's picture", update.getImage());
        // At least 16 by 16 pixels, so the picture offers a spot a click can land on.
        assertTrue("picture is clickable", update.getSize().x >= 16 && update.getSize().y >= 16);

        Event up = new Event();
        // Button 1 on MouseUp, the event the picture labels react to as a click.
        up.button = 1;
        update.notifyListeners(SWT.MouseUp, up);
        // The update wizard opens in the same shell, which takes the title "Online-Update".
        assertTrue("update wizard", Ui.waitFor(() -> "Online-Update".equals(start.getText())));
    }
}
