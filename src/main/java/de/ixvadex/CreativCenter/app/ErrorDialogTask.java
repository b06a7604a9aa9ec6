/*
 * Shows one reported error on the display thread, then offers to build an error report and mail
 * it. Severity 0 marks a fatal error: the message tells the user the program will end shortly, and
 * after the dialogs the owner's reporter model is fired.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.StringUtil;
import de.ixvadex.gui.context.SessionHolder;
import de.ixvadex.runtime.UpdateProcessor;
import de.ixvadex.ui.MessageBoxes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.program.Program;

final class ErrorDialogTask implements Runnable {
    private ErrorHandler owner;
    private final String message;
    private final int severity;
    private final String subject;
    private final String details;

    ErrorDialogTask(ErrorHandler owner, String message, int severity, String subject,
            String details) {
        this.owner = owner;
        this.message = message;
        this.severity = severity;
        this.subject = subject;
        this.details = details;
    }

    public final void run() {
        // Yes and No buttons for the report question; the answer is compared with SWT.YES below.
        int style = SWT.YES | SWT.NO;
        UpdateProcessor updateProcessor = UpdateProcessor.getInstance();
        String updateMessage = message;
        if (severity == 0) {
            updateMessage += " \r\nDas Programm wird sich gleich beenden.";
        }
        SessionHolder.current.getMessageHandler().showError(updateMessage, subject);
        String text;
        text = "Damit unser Entwicklerteam dieses Problem schnell" + " beheben kann,\r\n";
        text += "k\u00f6nnen Sie vom Programm einen Fehlerbericht erstellen lassen.\r\n";
        text += "Der Bericht wird dann Ihrem E-Mail-Programm \u00fcbergeben.\r\n";
        text += "Sie k\u00f6nnen Anmerkungen hinzuf\u00fcgen, ehe Sie ihn abschicken.\r\n";
        text += "Soll der Bericht erstellt werden?";
        int dlgResult = MessageBoxes.showMessageBoxText(text, "Fehlerbericht", style);
        // The report is the update processor's log followed by the details passed in.
        String report = updateProcessor.getLog();
        report += "\r\n" + details;
        if (dlgResult == SWT.YES) {
            // The subject is the message plus the severity, for example "Disk full 0" for the
            // message "Disk full" at severity 0.
            String mailSubject = message + " " + severity;
            String body = report;
            String email = "kontakt@support.example";
            if (body == null) {
                body = "";
            }
            String encodedBody = StringUtil.encodeUrl(body);
            String mailUrl = "mailto:" + email + "?subject=" + StringUtil.encodeUrl(mailSubject)
                    + "&body=" + encodedBody;
            // Keep the mailto URL short enough for the mail program
            if (mailUrl.length() > 2000) {
                // The whole URL is cut to at most 2000 characters after encoding, so the end of
                // the body may be lost.
                mailUrl = mailUrl.substring(0, 2000);
            }
            Program.launch(mailUrl);
        } else {
            // If the user declines, the report only goes to standard output.
            System.out.println(report);
        }
        if (severity == 0) {
            owner.reporter.getValue().fire();
        }
    }
}
