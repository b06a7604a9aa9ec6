package de.ixvadex.ftp.transfer;

import java.io.PrintWriter;

import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;

/**
 * DEBUG-Funktion zum schreiben der FTP-Informationen in die Konsole
 * oder in eine Datei.
 *
 */
public final class ProtocolLogger implements ProtocolCommandListener {
    /**
     * PrintWriter.
     */
    private PrintWriter writer;

    /**
     * ProtokollLogger.
     * @param writerPrm PrintWriter.
     */
    public ProtocolLogger(final PrintWriter writerPrm) {
        // The writer is not closed here; the caller keeps ownership of it.
        this.writer = writerPrm;
    }

    /**
     * Schreibt eine Protokollmeldung.
     * @param msg Meldung.
     */
    @Override
    public void protocolCommandSent(final ProtocolCommandEvent msg) {
        // Both sent commands and server replies pass through mask before printing.
        writer.print(mask(msg.getMessage()));
        writer.flush();
    }

    /**
     * Schreibt eine Protokollmeldung.
     * @param msg Meldung.
     */
    @Override
    public void protocolReplyReceived(final ProtocolCommandEvent msg) {
        // Flushing after every line keeps the log current even if the transfer stops abruptly.
        writer.print(mask(msg.getMessage()));
        writer.flush();
    }

    /**
     * Blendet das Passwort eines PASS-Kommandos aus.
     */
    private static String mask(final String message) {
        // Only messages that start with exactly "PASS " are masked; the password never reaches the
        // writer.
        if (message != null && message.startsWith("PASS ")) {
            return "PASS ******\r\n";
        }
        return message;
    }

}
