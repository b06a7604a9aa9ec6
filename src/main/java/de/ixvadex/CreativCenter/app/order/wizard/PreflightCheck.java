/*
 * Represents one pre-order check of the document, chosen by type 0 to 4: optimal image resolution,
 * sufficient image resolution, text fitting its placeholder, every placeholder filled, and every
 * needed file present. The constructor sets the title, description and hint for the type.
 * createContents builds a row with the title, a status icon and a Details button. runCheck asks
 * the page's order document for the problem list and updates passed, the icon and the button.
 * createContents must run before runCheck, because the refresh runCheck posts writes to
 * statusLabel and detailsButton.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import java.util.ArrayList;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.ui.ProgressDialog;

final class PreflightCheck
{
    /**
     * Image key handed to ImageCache; it starts as the analyze icon and becomes the ok, warning or
     * error icon after runCheck.
     */
    String statusImage;
    String description;
    /**
     * Starts true and is only ever cleared by runCheck, never set back to true.
     */
    boolean passed;
    /**
     * Values outside 0 to 4 leave title, description and hint null, and runCheck then collects
     * nothing, so the check passes.
     */
    final int type;
    /**
     * Null until runCheck runs; DetailsListener reads it to list the problem pages.
     */
    ArrayList problems;
    String hint;
    private Label titleLabel;
    Label statusLabel;
    private String title;
    Button detailsButton;
    private OrderCheckPage page;
    
    public PreflightCheck(OrderCheckPage orderCheckPage, int type) {
        this.page = orderCheckPage;
        this.passed = true;
        this.type = type;
        switch (type) {
            case 0: {
                this.title = "Auflösung der Bilder optimal:";
                this.description = "Auf folgenden Seiten verfügen nicht alle Bilder über eine optimale Auflösung:";
                this.hint = "Prüfen, ob die verwendeten Bilder die optimale Auflösung haben...";
                break;
            }
            case 1: {
                this.title = "Auflösung der Bilder ausreichend:";
                this.description = "Auf folgenden Seiten verfügen nicht alle Bilder über eine ausreichend hohe Auflösung:";
                this.hint = "Prüfen, ob die verwendeten Bilder eine ausreichende Auflösung haben...";
                break;
            }
            case 2: {
                this.title = "Textlänge:";
                this.description = "Auf folgenden Seiten passen nicht alle Texte vollständig in den jeweiligen Platzhalter:";
                this.hint = "Prüfen, ob die Texte in die jeweiligen Platzhalter passen...";
                break;
            }
            case 3: {
                this.title = "Alle Platzhalter bearbeitet:";
                this.description = "Auf folgenden Seiten sind nicht alle Platzhalter mit Inhalt versehen:";
                this.hint = "Prüfen, ob alle Platzhalter bearbeitet sind...";
                break;
            }
            case 4: {
                this.title = "Alle benötigten Dateien vorhanden:";
                this.description = "Auf folgenden Seiten fehlen benötigte Dateien:";
                this.hint = "Prüfen, ob alle Dateien vorhanden sind...";
                break;
            }
            default:
                break;
        }
        this.statusImage = OrderCheckPage.statusAnalyzeIcon;
    }
    
    protected final int runCheck(final ProgressDialog progress, final int startPercent, final double fraction) {
        // Failures show the error icon by default; only the optimal-resolution check (type 0)
        // shows a warning.
        String statusIcon = OrderCheckPage.statusErrorIcon;
        switch (this.type) {
            case 0: {
                this.problems = this.page.orderDocument.collectPagesWithoutOptimalResolution(progress, startPercent, fraction);
                statusIcon = OrderCheckPage.statusWarningIcon;
                break;
            }
            case 1: {
                this.problems = this.page.orderDocument.collectPagesWithInsufficientResolution(progress, startPercent, fraction);
                break;
            }
            case 2: {
                this.problems = this.page.orderDocument.collectPagesWithOverflowingText(progress, startPercent, fraction);
                break;
            }
            case 3: {
                this.problems = this.page.orderDocument.collectPagesWithEmptyPlaceholders(progress, startPercent, fraction);
                break;
            }
            case 4: {
                this.problems = this.page.orderDocument.collectMissingFiles(progress, startPercent, fraction);
                break;
            }
            default:
                break;
        }
        // A null or empty problem list counts as passed.
        if (this.problems != null && this.problems.size() > 0) {
            this.passed = false;
        }
        if (this.passed) {
            this.statusImage = OrderCheckPage.statusOkIcon;
        }
        else {
            this.statusImage = statusIcon;
        }
        // syncExec waits until the UI thread has refreshed the widgets before the next check's
        // progress continues.
        this.page.display5.syncExec(new CheckRefresher(this));
        int n2;
        // Returns where the progress bar should stand after this check; start 40 and fraction 0.2
        // give 60, and the cast truncates any fraction of a percent.
        int n = n2 = (int)(startPercent + fraction * 100.0);

        return n;
    }
    
    public final Control createContents(final Composite parent) {
        final Composite control;
        (control = new Composite(parent, 0)).setLayout(new FormLayout());
        (this.titleLabel = new Label(control, 0)).setFont(Fonts.smallFont);
        this.titleLabel.setText(this.title);
        final FormData layoutData;
        (layoutData = new FormData()).top = new FormAttachment(0, 10);
        // Title labels end at x=200 and icons start at x=210, so the rows of all checks line up.
        layoutData.right = new FormAttachment(0, 200);
        this.titleLabel.setLayoutData(layoutData);
        (this.statusLabel = new Label(control, 0)).setImage(ImageCache.loadImage(this.statusImage));
        final FormData layoutData2;
        (layoutData2 = new FormData()).top = new FormAttachment(0, 10);
        layoutData2.left = new FormAttachment(0, 210);
        this.statusLabel.setLayoutData(layoutData2);
        (this.detailsButton = new Button(control, 8)).setFont(de.ixvadex.basic.ui.Fonts.labelFont);
        this.detailsButton.setText("Details");
        // A passed check starts with Details disabled; CheckRefresher updates this after runCheck.
        if (this.passed) {
            this.detailsButton.setEnabled(false);
        }
        this.detailsButton.addSelectionListener(new DetailsListener(this));
        final FormData layoutData3;
        (layoutData3 = new FormData()).left = new FormAttachment(this.statusLabel, 10);
        layoutData3.top = new FormAttachment(0, 10);
        layoutData3.bottom = new FormAttachment(0, 30);
        this.detailsButton.setLayoutData(layoutData3);
        control.layout();
        return control;
    }
}
