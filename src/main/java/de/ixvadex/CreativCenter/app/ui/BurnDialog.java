/*
 * Shows a modal dialog for burning an order file to CD. The constructor checks the file and the
 * writer list, then builds, lays out and opens the shell, or returns early with a message.
 * BurnButtonListener routes both buttons back into burn or close. burn probes the writer chosen in
 * the combo and, once a disc is inside, hands the file and the probe result to CdRecorder.
 */
package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.burn.CdRecorder;
import de.ixvadex.CreativCenter.burn.DiskChecker;
import de.ixvadex.CreativCenter.burn.DriveInfo;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.ui.MessageBoxes;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog "Bestelldatei brennen" of the CD order: lists the CD writers cdrecord finds, and burns
 * the order file to the disc in the chosen one once a disc is inside. The burn itself runs in the
 * background with its own progress window (CdRecorder.startBurn).
 */
public final class BurnDialog {
    /**
     * Read once when the class loads; only its shell icon file is used here.
     */
    private static PathSettings config = AppComponents.getInstance().getCoreComponent();
    private final String orderFile;
    /**
     * Holds the writers from CdRecorder.listDrives in combo order; it stays null when the order
     * file is missing.
     */
    private ArrayList drives;
    private Shell shell;
    private Combo driveList;
    private Button burnButton;
    private Button cancelButton;
    /**
     * Gap in pixels between the shell edge and the widgets; spacing is the gap between stacked
     * widgets and is doubled above the buttons.
     */
    private int margin = 4;
    private int spacing = 4;

    /**
     * Opens the dialog for the given order file; tells the user and opens nothing if the file or a
     * CD writer is missing.
     */
    public BurnDialog(String orderFile) {
        this.orderFile = orderFile;
        // On either early return the shell is never created, so no buttons exist and neither burn
        // nor close can be reached through this dialog.
        if (orderFile == null || !FileUtils.fileExists(orderFile)) {
            MessageBoxes.showMessageBox("Die Bestelldatei wurde nicht gefunden. Bitte erzeugen Sie zuerst die Bestelldatei.",
                    "Hinweis", SWT.ICON_WARNING);
            return;
        }
        drives = CdRecorder.listDrives();
        if (drives == null || drives.isEmpty()) {
            MessageBoxes.showMessageBox("Es wurde kein CD-Brenner gefunden.", "Hinweis", SWT.ICON_WARNING);
            return;
        }
        shell = new Shell(DisplayManager.getDisplay(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
        shell.setText("Bestelldatei brennen");
        shell.setImage(ImageCache.loadImage(config.getIconShellFile()));
        shell.setLayout(new FormLayout());

        Label fileLabel = new Label(shell, SWT.WRAP);
        fileLabel.setFont(Fonts.labelFont);
        fileLabel.setText("Bestelldatei:\r\n" + orderFile);
        Label driveLabel = new Label(shell, SWT.NONE);
        driveLabel.setFont(Fonts.labelFont);
        driveLabel.setText("Brenner:");
        driveList = new Combo(shell, SWT.DROP_DOWN | SWT.READ_ONLY);
        driveList.setFont(Fonts.labelFont);
        // Items are added in list order, so combo index i names drives.get(i), which burn relies
        // on.
        for (int i = 0; i < drives.size(); i++) {
            driveList.add(((DriveInfo) drives.get(i)).getLabel());
        }
        // The list is known to be non-empty here, so the first writer is preselected.
        driveList.select(0);

        // One listener serves both buttons and tells them apart with isBurnButton.
        SelectionListener listener = new BurnButtonListener(this);
        burnButton = new Button(shell, SWT.PUSH);
        burnButton.setFont(Fonts.labelFont);
        burnButton.setText("Brennen");
        burnButton.addSelectionListener(listener);
        cancelButton = new Button(shell, SWT.PUSH);
        cancelButton.setFont(Fonts.labelFont);
        cancelButton.setText("Abbrechen");
        cancelButton.addSelectionListener(listener);

        FormData data = new FormData();
        data.top = new FormAttachment(0, margin);
        data.left = new FormAttachment(0, margin);
        data.right = new FormAttachment(100, -margin);
        fileLabel.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(fileLabel, spacing);
        data.left = new FormAttachment(0, margin);
        driveLabel.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(driveLabel, spacing);
        data.left = new FormAttachment(0, margin);
        data.right = new FormAttachment(100, -margin);
        driveList.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(driveList, spacing * 2);
        data.right = new FormAttachment(100, -margin);
        // Both edges are anchored to the right side of the shell, so the button is 80 pixels wide:
        // with a client width W it spans W-84 to W-4.
        data.left = new FormAttachment(100, -margin - 80);
        cancelButton.setLayoutData(data);
        data = new FormData();
        data.top = new FormAttachment(driveList, spacing * 2);
        // The right edge attaches to the cancel button's left side minus 4, and the left edge to
        // that same side minus 84. This gives the same 80-pixel width, spanning W-168 to W-88.
        data.right = new FormAttachment(cancelButton, -spacing);
        data.left = new FormAttachment(cancelButton, -spacing - 80, SWT.LEFT);
        burnButton.setLayoutData(data);

        shell.setDefaultButton(burnButton);
        // Fixed size; the layout call after it computes the attachments for this size before the
        // shell opens.
        shell.setSize(360, 160);
        shell.layout();
        shell.open();
    }

    /**
     * Probes the chosen writer and its disc; starts the burn and closes the dialog if a disc is
     * inside, else tells the user and stays open.
     */
    final void burn() {
        int index = driveList.getSelectionIndex();
        // With nothing selected the dialog stays open without a message.
        if (index < 0) {
            return;
        }
        DiskChecker checker = CdRecorder.probeDrive((DriveInfo) drives.get(index));
        if (checker == null) {
            MessageBoxes.showMessageBox("Der Brenner konnte nicht angesprochen werden.", "Fehler", SWT.ICON_ERROR);
            return;
        }
        // Without a disc the dialog stays open, so the user can insert one and press Brennen
        // again.
        if (!checker.hasDisk()) {
            MessageBoxes.showMessageBox("Bitte legen Sie einen leeren CD-Rohling in den Brenner ein.", "Hinweis",
                    SWT.ICON_INFORMATION);
            return;
        }
        // The dialog is disposed before the burn starts, so its modal shell is gone when the
        // burn's own progress window appears.
        close();
        new CdRecorder().startBurn(orderFile, checker);
    }

    final void close() {
        // The isDisposed check makes a second call do nothing, for instance after burn has already
        // closed the shell.
        if (!shell.isDisposed()) {
            shell.close();
            shell.dispose();
        }
    }

    final boolean isBurnButton(Object widget) {
        return widget == burnButton;
    }
}
