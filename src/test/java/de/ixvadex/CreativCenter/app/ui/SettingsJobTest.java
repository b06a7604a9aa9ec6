package de.ixvadex.CreativCenter.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.WindowsOs;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.doc.UiSettings;

/**
 * Program settings: the edit menu's "Einstellungen" opens the page built from custom.xml's
 * "Settings" dialog; a changed value is saved in the system properties file and applied.
 */
public class SettingsJobTest {

    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void onWindows() throws Exception {
        // The settings page reads custom.xml out of custom.dll in the OS's temp folder, which the
        // launcher's OS check sets up before the key check.
        WindowsOs.prepare();
    }

    @Test
    public void changedSettingIsKeptInTheSystemProperties() throws Exception {
        Ui.main();
        // Start from "no raster", in the program and in the file.
        String file = AppComponents.getInstance().getCoreComponent().getSystemPropertiesFile();
        // Sets "no raster" in the program and stores it in the file, so the check after "Fertig"
        // can only pass if the dialog wrote "true".
        UiSettings.getInstance().setShowRaster(false);
        assertTrue(FileUtils.storeProperties(AppProperties.getSystemProperties(), file));
        assertEquals("false", read(file).getProperty("uiShowRaster"));

        Ui.choose("Bearbeiten", "Einstellungen");
        Shell dialog = Ui.shell("Einstellungen");
        // The first choice of the "Arbeitsfläche" group is "Raster anzeigen" (Ja/Nein).
        Combo raster = null;
        for (Combo combo : Ui.all(dialog, Combo.class)) {
            // Takes the first combo that offers "Ja". That is "Raster anzeigen", the first choice
            // of its group.
            if (raster == null && Arrays.asList(combo.getItems()).contains("Ja")) {
                raster = combo;
            }
        }
        assertNotNull("Raster anzeigen", raster);
        // The dialog shows the stored "no raster" as "Nein".
        assertEquals("Nein", raster.getText());
        raster.select(raster.indexOf("Ja"));
        // select() raises no events, so both Selection and Modify are sent, as a user's choice in
        // a combo raises both.
        raster.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
        raster.notifyListeners(SWT.Modify, new org.eclipse.swt.widgets.Event());
        Ui.click(Ui.button(dialog, "Fertig"));
        // The dialog closes only after saving, and that can happen after "Fertig" returns.
        assertTrue("the settings page closes after saving", Ui.waitFor(() -> dialog.isDisposed()));

        // The new value must reach the in-memory properties, the file and the work area.
        assertEquals("true", AppProperties.getSystemProperties().getProperty("uiShowRaster"));
        assertEquals("saved in the file", "true", read(file).getProperty("uiShowRaster"));
        assertTrue("applied to the work area", UiSettings.getInstance().isShowRaster());
    }

    private static Properties read(String file) throws Exception {
        Properties saved = new Properties();
        // try-with-resources closes the stream, even when loading fails.
        try (FileInputStream in = new FileInputStream(file)) {
            saved.load(in);
        }
        return saved;
    }
}
