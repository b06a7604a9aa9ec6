package de.ixvadex.CreativCenter.app.order;

import static de.ixvadex.CreativCenter.app.ui.Ui.all;
import static de.ixvadex.CreativCenter.app.ui.Ui.answerFileDialog;
import static de.ixvadex.CreativCenter.app.ui.Ui.display;
import static de.ixvadex.CreativCenter.app.ui.Ui.services;
import static de.ixvadex.CreativCenter.app.ui.Ui.waitFor;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.WindowsOs;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.order.cd.CdOrder;
import de.ixvadex.CreativCenter.app.ui.Ui;

/**
 * The start assistant's "Bestelldatei brennen" without an order file of an open book: it asks for
 * an order file, and the burn dialog takes the chosen one.
 */
public class CdOrderTest {

    @Test
    public void burnAsksForAnOrderFile() throws Exception {
        // The burn dialog lists the drives through the program's Windows commands.
        WindowsOs.prepare();
        // The burn dialog and the file dialog need the main window to be open.
        MainWindowFixture.open();
        File order = new File(Files.createTempDirectory("orders").toFile(), "book.cco");
        Files.write(order.toPath(), new byte[] {1});

        // Registered before fire(), so the file dialog the command opens gets this path as its
        // answer.
        answerFileDialog(order.getPath());
        new CdOrder(services().getOrderExporter()).getValue().fire();
        Shell[] burn = new Shell[1];
        // A dialog counts only if one of its labels ends with the chosen path. That shows the
        // dialog took this file and not another.
        assertTrue("burn dialog for " + order, waitFor(() -> {
            for (Shell shell : display().getShells()) {
                if (!shell.isDisposed() && "Bestelldatei brennen".equals(shell.getText())) {
                    for (Label label : all(shell, Label.class)) {
                        if (label.getText().endsWith(order.getPath())) {
                            burn[0] = shell;
                        }
                    }
                }
            }
            return burn[0] != null;
        }));
        burn[0].close();
        // The file dialog offered only order files, by their .cco extension.
        assertTrue(Ui.chooserFilter, Ui.chooserFilter.endsWith("-Bestelldateien (*.cco)"));
    }
}
