/*
 * Builds the book-check page of the order wizard: a headline, a button that runs the preflight
 * checks, one row per check, and a confirmation checkbox. The five PreflightCheck entries in
 * options are shared with OrderSendJob, which runs them in array order. ConfirmCheckboxListener
 * writes the confirmed flag that getStartClass reads. The widgets are created in applyTitle, while
 * the constructor only hands the current document to the order exporter.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.settings.PathSettings;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class OrderCheckPage extends DialogBase
{
    /**
     * Shared by all instances; the image paths below are built from it once, when the class loads.
     */
    private static PathSettings paths = AppComponents.getInstance()
                                                     .getCoreComponent();
    Display display5 = DisplayManager.getDisplay();


    /**
     * The full path is fixed at class load, so a later change to the images directory does not
     * reach these constants.
     */
    static final String statusOkIcon = paths.getDirImages() + "status_ok.png";
    static final String statusWarningIcon =
                                     paths.getDirImages() + "status_warning.png";
    static final String statusErrorIcon =
                                     paths.getDirImages() + "status_error.png";
    static final String statusAnalyzeIcon =
                                     paths.getDirImages() + "status_analyze.png";

    private AppServices services = MainApplication.notifyItems();
    /**
     * Same exporter instance held by services, kept after the constructor has given it the current
     * document.
     */
    OrderExporter       orderDocument;
    /**
     * Starts false; ConfirmCheckboxListener sets it from the checkbox, and getStartClass refuses
     * to advance while it is false.
     */
    boolean             confirmed = false;

    /**
     * Array order is the order the check rows appear under the button and the order OrderSendJob
     * runs them; each entry gets this page and its own integer argument.
     */
    final PreflightCheck[] options = new PreflightCheck[] {
                                                         new PreflightCheck(this,
                                                                            3),
                                                         new PreflightCheck(this,
                                                                            1),
                                                         new PreflightCheck(this,
                                                                            0),
                                                         new PreflightCheck(this,
                                                                            2),
                                                         new PreflightCheck(this,
                                                                            4)
                                                 };

    public OrderCheckPage(Composite parent, final WizardDialog dialog,
                          Boolean next)
    {
        super(parent, dialog, next);


        name = "OrderCheckBook";
        title = "Bestellung - Buch prüfen";
        resultClass = CustomerDataPage.class;

        // The document is set on the exporter first, so the exporter has already been given the
        // current document by the time orderDocument is stored.
        services.getOrderExporter().setDocument(services.getDocument());
        orderDocument = services.getOrderExporter();
    }

    @Override
    protected final void applyTitle()
    {
        super.applyTitle();

        // FormLayout lets each widget below be pinned to the one above it, so the page grows as
        // one top-to-bottom column.
        getComposite().setLayout(new FormLayout());


        Label            headline;
        FormData         formData;
        FormData         statusData;
        FormData         optionData;
        Label            desc;
        Button           sendBook;
        Control          control;
        PreflightCheck[] optionArray;
        Control          optionParent;
        Label            confirmHeader;
        Label            confirmText;
        FormData         confirmHeaderData;
        FormData         textData;
        Button           confirmBox;
        FormData         boxData;
        headline = new Label(getComposite(), SWT.NONE);
        headline.setFont(Fonts.largeBoldFont);
        headline.setText("Überprüfung Ihres Fotobuches");
        formData = new FormData();
        formData.top = new FormAttachment(0, 10);
        formData.left = new FormAttachment(0, 10);
        headline.setLayoutData(formData);

        desc = new Label(getComposite(), SWT.WRAP);
        desc.setFont(Fonts.smallFont);
        desc.setText("Sie können Ihr Fotobuch von der Software prüfen lassen. Bitte beachten Sie"
                      + " die Hinweise.");
        statusData = new FormData();
        statusData.top = new FormAttachment(headline, 10);
        statusData.left = new FormAttachment(0, 10);
        desc.setLayoutData(statusData);

        sendBook = new Button(getComposite(), SWT.NONE);
        sendBook.setFont(de.ixvadex.basic.ui.Fonts.labelFont);
        sendBook.setText("Jetzt prüfen");
        // Each click starts a fresh OrderSendJob over this page's options.
        sendBook.addSelectionListener(new SendOrderListener(this));
        optionData = new FormData();
        optionData.top = new FormAttachment(desc, 10);
        optionData.left = new FormAttachment(0, 10);
        sendBook.setLayoutData(optionData);


        // control always holds the widget placed last, so each new row attaches 10 pixels below
        // it; after the loop it is the last check row.
        control = sendBook;
        optionArray =
                options;

        for (int x = 0, max = optionArray.length; x < max; x++)
        {
            // createContents builds the row inside the page composite and returns the control to
            // lay out.
            optionParent = optionArray[x].createContents(getComposite());
            optionData = new FormData();
            optionData.top = new FormAttachment(control, 10);
            optionData.left = new FormAttachment(0, 10);
            // Stretches each row across the page, stopping 10 pixels short of the right edge.
            optionData.right = new FormAttachment(100, -10);
            optionParent.setLayoutData(optionData);

            control = optionParent;
        }


        confirmHeader = new Label(getComposite(), SWT.NONE);
        confirmHeader.setFont(Fonts.largeBoldFont);
        confirmHeader.setText("Bestätigung");
        confirmHeaderData = new FormData();
        // A 50 pixel gap sets the confirmation block apart from the last check row, or from the
        // button if options were empty.
        confirmHeaderData.top = new FormAttachment(control, 50);
        confirmHeaderData.left = new FormAttachment(0, 10);
        confirmHeader.setLayoutData(confirmHeaderData);


        confirmText = new Label(getComposite(), SWT.WRAP);
        confirmText.setFont(Fonts.smallFont);
        confirmText.setText(
                        "Bitte bestätigen Sie, dass Sie das Fotobuch im jetzigen Bearbeitungszustand produzieren lassen"
                                        +
                        " möchten. Eine weitere Prüfung oder Korrektur des Buches durch unsere Mitarbeiter findet nicht" +
                        " statt. Daher sollten Sie diese Entscheidung sorgfältig prüfen.");
        textData = new FormData();
        textData.top = new FormAttachment(confirmHeader, 10);
        textData.left = new FormAttachment(0, 10);
        // Fixing both edges gives the wrapping label a width, so its long text breaks into lines
        // instead of running off the page.
        textData.right = new FormAttachment(100, -10);
        confirmText.setLayoutData(textData);


        confirmBox = new Button(getComposite(), SWT.CHECK);
        confirmBox.setFont(Fonts.smallBoldFont);
        confirmBox.setText("Ja, ich möchte das Fotobuch in der jetzigen Form bestellen.");
        // Ticking or unticking updates confirmed immediately; nothing else is read from the
        // checkbox.
        confirmBox.addSelectionListener(new ConfirmCheckboxListener(this));
        boxData = new FormData();
        boxData.top = new FormAttachment(confirmText, 10);
        boxData.left = new FormAttachment(0, 10);
        confirmBox.setLayoutData(boxData);

        // Widgets were added after the layout was set, so a layout pass is forced to position
        // them.
        getComposite().layout();
    }


    @Override
    protected final void buildContent()
    {
    }


    @Override
    public final boolean validate()
    {
        return true;
    }


    @Override
    public final Class getStartClass()
    {
        if (!confirmed)
        {
            // asyncExec queues the notice to run later on the UI thread, so this method returns
            // null at once instead of waiting on the message box.
            SwtUtil.getDisplay()
                   .asyncExec(new ShowConfirmMessage(this));

            return null;
        }

        // Once confirmed, the result is CustomerDataPage, the same class the constructor stored in
        // resultClass.
        return CustomerDataPage.class;
    }


    @Override
    public final Class getResultClass()
    {
        // locked comes from DialogBase; while it is set, the page names its own class, and
        // otherwise the inherited contentClass.
        if (!locked)
        {
            return contentClass;
        }
        else
        {
            return this.getClass();
        }
    }


    @Override
    public final void release()
    {
    }


    @Override
    public final boolean isSkippable()
    {
        return false;
    }


    @Override
    public final boolean isFirst()
    {
        return false;
    }


    @Override
    public final boolean isLast()
    {
        return true;
    }
}
