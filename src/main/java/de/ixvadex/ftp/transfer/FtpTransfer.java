package de.ixvadex.ftp.transfer;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.transfer.job.TransferJob;
import de.ixvadex.progress.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.concurrent.CancellationException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP-Upload.
 *
 */
public final class FtpTransfer {
    /**
     * Führt einen FTP-Upload durch.
     *
     * @param serverInfo
     *            Zugangsdaten für FTP-Server.
     * @param monitor
     *            Fortschrittsanzeige.
     * @param job
     *            Transferauftrag
     * @return {@code false}, wenn die Verbindung oder Übertragung abgebrochen
     *         wurde, sonst {@code true}.
     */
    public static boolean performTransfer(final ConnectionInfo serverInfo,
            final Task monitor,
            final TransferJob job) {
        // The public entry always passes true for overwriting; the private overload does not read
        // that flag.
        return performTransfer(serverInfo, true, monitor, job);
    }

    /**
     * Führt ein FTP-Upload durch.
     *
     * @param serverInfo
     *            Zugangsdaten für FTP-Server.
     * @param overwriteIfExisting
     *            Überschreiben vorhandener Dateien (wird nicht ausgewertet).
     * @param monitor
     *            Fortschrittsanzeige.
     * @param job
     *            Transferauftrag
     * @return {@code false}, wenn die Verbindung oder Übertragung abgebrochen
     *         wurde, sonst {@code true}.
     */
    private static boolean performTransfer(final ConnectionInfo serverInfo,
            final boolean overwriteIfExisting,
            final Task monitor,
            final TransferJob job) {
        // The listener writes progress straight into job.transferredBytes, so the job holds the
        // resume offset for a later attempt.
        TransferProgressListener progressListener = new TransferProgressListener(monitor, job);

        FTPClient ftpClient = new FTPClient();

        // DEBUG
        ftpClient.addProtocolCommandListener(new ProtocolLogger(new PrintWriter(System.out)));

        // Kept outside the try so the finally block can close the file even when the upload
        // throws.
        InputStream targetStream = null;

        boolean lastTransferFailed = false;
        // -88 is only a start value: it stays when the store succeeded, which is the success
        // branch below; any other code ends in an error.
        int lastFtpResponse = -88;

        try {
            /*
             * Verbindung herstellen
             */
            ftpClient.connect(serverInfo.host);
            // The reply code is checked first; on refusal the connection is closed and error code
            // 12 is reported.
            int r = 0;
            if (!FTPReply.isPositiveCompletion(r = ftpClient.getReplyCode())) {
                ftpClient.disconnect();
                System.err.println("FTP server refused connection.");
                monitor.setErrorCode(12);
                monitor.setResult(ActionCodes.ACTION_CANCELLED);
                return false;
            }
            // A failed login logs out and reports error code 11; neither refusal nor failed login
            // reaches the finally branch's result handling.
            if (!ftpClient.login(serverInfo.username, serverInfo.password)) {
                ftpClient.logout();
                monitor.setErrorCode(11);
                monitor.setResult(ActionCodes.ACTION_CANCELLED);
                return false;
            }

            System.out.println("Remote system is " + ftpClient.getSystemType());

            if (job.binary) {
                ftpClient.setFileType(2);
            }

            // This call must come before the restart offset and the upload, so the data transfer
            // uses the mode chosen here.
            ftpClient.enterLocalPassiveMode();

            // Startposition: bereits übertragene Bytes, so viele wie der Server schon hält.
            String remoteSize = ftpClient.getSize(job.remoteName);
            if (remoteSize != null) {
                job.transferredBytes = Long.parseLong(remoteSize);
            }
            ftpClient.setRestartOffset(job.transferredBytes);

            // Daten anhängen...
            final File sourceFileObj = new File(job.getLocalPath());
            // The local file is read from transferredBytes on, where the server resumes.
            targetStream = new FileInputStream(sourceFileObj);
            targetStream.skip(job.transferredBytes);

            ftpClient.setCopyStreamListener(progressListener);
            boolean ok = ftpClient.storeFile(job.remoteName,
                    targetStream);
            // Only a failed store reads the reply code, so 550 or 451 can be mapped to specific
            // error codes below.
            if (!ok) {
                lastFtpResponse = ftpClient.getReplyCode();
                lastTransferFailed = true;
            }
            ftpClient.logout();

        } catch (final CancellationException e) {
            System.err.println("Transfer cancelled.");
            e.printStackTrace();
            monitor.setErrorCode(15);
            monitor.setResult(ActionCodes.ACTION_CANCELLED);
            return false;
        } catch (FTPConnectionClosedException e) {
            System.err.println("Server closed connection.");
            e.printStackTrace();
            // 13 is a local marker for connection loss or I/O failure, not an FTP reply code; it
            // is also reported as the error code.
            lastFtpResponse = 13;
            lastTransferFailed = true;
        } catch (final IOException e) {
            System.err.println("io exception.");
            e.printStackTrace();
            lastFtpResponse = 13;
            lastTransferFailed = true;
        } finally {
            /*
             * Verbindung trennen
             */
            if (targetStream != null) {
                try {
                    targetStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            // Closes the connection on every path, including early returns and cancellation.
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.disconnect();
                } catch (final IOException f) { }
            }
        }

        // Replies 550 and 451 set an error result and mark the transfer as failed, so the
        // method returns false.
        if (lastFtpResponse == 550) {
            System.out.println("transfer failed - fnf.");
            monitor.setErrorCode(16);
            monitor.setResult(ActionCodes.ACTION_ERROR);
        } else if (lastFtpResponse == 451) {
            System.out.println("transfer could not be resumed.");
            monitor.setErrorCode(18);
            monitor.setResult(ActionCodes.ACTION_ERROR);
        } else if (lastFtpResponse != -88) {
            System.out.println("transfer aborted - failed.");
            monitor.setErrorCode(13);
            monitor.setResult(ActionCodes.ACTION_ERROR);
        } else {
            System.out.println("transfer complete.");
            monitor
                    .setResult(ActionCodes.ACTION_PERFORMED);
        }
        // Failed stores, I/O failures and closed connections return false here.
        return !lastTransferFailed;
    }
}
